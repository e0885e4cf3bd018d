package com.klinker.android.badged_imageview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int badgeColor = 2130903098;

        public static final int badgeGravity = 2130903099;

        public static final int badgePadding = 2130903100;

        public static final int badgePaddingX = 2130903101;

        public static final int badgePaddingY = 2130903102;

        public static final int badgeText = 2130903103;

    }

    public static final class id {
        private id() {}

        public static final int bottom = 2131230812;

        public static final int end = 2131230868;

        public static final int left = 2131230985;

        public static final int right = 2131231109;

        public static final int start = 2131231153;

        public static final int top = 2131231180;

    }

    public static final class styleable {
        private styleable() {}

        public static final int[] BadgedImageView = {2130903098,
        2130903099, 2130903100, 2130903101, 2130903102, 2130903103};

        public static final int BadgedImageView_badgeColor = 0;

        public static final int BadgedImageView_badgeGravity = 1;

        public static final int BadgedImageView_badgePadding = 2;

        public static final int BadgedImageView_badgePaddingX = 3;

        public static final int BadgedImageView_badgePaddingY = 4;

        public static final int BadgedImageView_badgeText = 5;

    }

}
