/*
 * Holds user-related data as a plain bean: text fields, numeric counts and balances, a sign flag,
 * and two lists of screen-setting entries. Each field is read and written only through its own
 * getter and setter, with no checks or other logic. Through PageData an instance can also act as a
 * page wrapper, carrying PageCount and RecordCount beside a list of further UserData items. Every
 * field keeps its Java default (null, 0, 0.0 or false) until its setter runs.
 */
package movie.lj.newlinkin.mvp.model.bean;

import java.util.List;

public class UserData {
    private String AURJD;
    private String AndroidUpdateUrl;
    private String AndroidVersion;
    private String CompanyName;
    private String CreateTime;
    private String DoUrl;
    private String ELJMPrice;
    private String ELJMRJD;
    /**
     * ERTCount, like most count fields declared double here, is filled only through an int setter,
     * so it holds whole numbers; a stored 3 reads back as 3.0.
     */
    private double ERTCount;
    /**
     * Null until setFirstScreenSettings runs; the getter hands back this same list object, so
     * edits made through it change this instance.
     */
    private List<FirstScreenSettingsBean> FirstScreenSettings;
    /**
     * IdState is an int field, yet getIdState returns it widened to double, so a state of 2 is
     * read as 2.0.
     */
    private int IdState;
    private String ImgSrc;
    /**
     * IncomeJD is a double but is set through an int parameter, so setIncomeJD can only store
     * whole values.
     */
    private double IncomeJD;
    private String InviteCode;
    private double InviteCount;
    private String InviteLevel;
    /**
     * JDBalanceX is the one double field whose setter takes a double, so it alone can be set to a
     * fractional value such as 12.5.
     */
    private double JDBalanceX;
    private double LJMCount;
    private String MCNumber;
    private String MemberLevel;
    private String MobilePhone;
    private String NURJD;
    private String NickName;
    private String OUSIRJD;
    private String OrderInfo;
    private String PLJMPrice;
    private String PLJMRJD;
    private double PageCount;
    /**
     * Each element is a full UserData, so a nested item can carry its own PageData; nothing here
     * limits how deep that goes.
     */
    private List<UserData> PageData;
    private double RFBID;
    private String RUA1RJD;
    private String RUA2RJD;
    private String RUA3RJD;
    private String RUA4RJD;
    private String RUA5RJD;
    private String RealName;
    private List<RecommendScreenSettingsBean> RecommendScreenSettings;
    private double RecordCount;
    private String Region;
    private String ShareDoUrl;
    private String ShareTitle;
    /**
     * Read through isSignState rather than a get method; it stays false until setSignState is
     * called.
     */
    private boolean SignState;
    private String TicketId;
    private String UserName;
    private String VUSIRJD;
    private String VerifyToken;

    /**
     * Static nested, so entries can be built with new UserData.FirstScreenSettingsBean() without
     * an enclosing UserData. Unlike RecommendScreenSettingsBean, it keeps ImgSrc and ImgSrcX in
     * two separate fields with their own accessors.
     */
    public static class FirstScreenSettingsBean {
        private String ImgSrc;
        private String ImgSrcX;
        private String OpenMode;
        private String Para;

        public String getImgSrcX() {
            return ImgSrcX;
        }

        public void setImgSrcX(String imgSrcX) {
            this.ImgSrcX = imgSrcX;
        }

        public String getOpenMode() {
            return OpenMode;
        }

        public void setOpenMode(String openMode) {
            this.OpenMode = openMode;
        }

        public String getPara() {
            return Para;
        }

        public void setPara(String para) {
            this.Para = para;
        }

        public String getImgSrc() {
            return ImgSrc;
        }

        public void setImgSrc(String imgSrc) {
            this.ImgSrc = imgSrc;
        }
    }

    /**
     * Static nested like FirstScreenSettingsBean, but it adds a Title and has only one image
     * field.
     */
    public static class RecommendScreenSettingsBean {
        private String ImgSrc;
        private String OpenMode;
        private String Para;
        private String Title;

        /**
         * Reads the ImgSrc field: this class has no ImgSrcX field and no getImgSrc method, so this
         * getter and setImgSrcX are the only access to the image value.
         */
        public String getImgSrcX() {
            return ImgSrc;
        }

        public void setImgSrcX(String imgSrc) {
            this.ImgSrc = imgSrc;
        }

        public String getOpenMode() {
            return OpenMode;
        }

        public void setOpenMode(String openMode) {
            this.OpenMode = openMode;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            this.Title = title;
        }

        public String getPara() {
            return Para;
        }

        public void setPara(String para) {
            this.Para = para;
        }
    }

    /**
     * The int argument is widened to double on assignment, so setIncomeJD(5) makes getIncomeJD
     * return 5.0.
     */
    public void setIncomeJD(int incomeJd) {
        this.IncomeJD = incomeJd;
    }

    public double getIncomeJD() {
        return this.IncomeJD;
    }

    public void setTicketId(String ticketId) {
        this.TicketId = ticketId;
    }

    public String getTicketId() {
        return this.TicketId;
    }

    public String getNURJD() {
        return this.NURJD;
    }

    public void setNURJD(String NURJD) {
        this.NURJD = NURJD;
    }

    public String getAURJD() {
        return this.AURJD;
    }

    public void setAURJD(String AURJD) {
        this.AURJD = AURJD;
    }

    public String getOUSIRJD() {
        return this.OUSIRJD;
    }

    public void setOUSIRJD(String OUSIRJD) {
        this.OUSIRJD = OUSIRJD;
    }

    public String getVUSIRJD() {
        return this.VUSIRJD;
    }

    public void setVUSIRJD(String VUSIRJD) {
        this.VUSIRJD = VUSIRJD;
    }

    public String getRUA1RJD() {
        return this.RUA1RJD;
    }

    public void setRUA1RJD(String RUA1RJD) {
        this.RUA1RJD = RUA1RJD;
    }

    public String getRUA2RJD() {
        return this.RUA2RJD;
    }

    public void setRUA2RJD(String RUA2RJD) {
        this.RUA2RJD = RUA2RJD;
    }

    public String getRUA3RJD() {
        return this.RUA3RJD;
    }

    public void setRUA3RJD(String RUA3RJD) {
        this.RUA3RJD = RUA3RJD;
    }

    public String getRUA4RJD() {
        return this.RUA4RJD;
    }

    public void setRUA4RJD(String RUA4RJD) {
        this.RUA4RJD = RUA4RJD;
    }

    public String getRUA5RJD() {
        return this.RUA5RJD;
    }

    public void setRUA5RJD(String RUA5RJD) {
        this.RUA5RJD = RUA5RJD;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getMobilePhone() {
        return this.MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.MobilePhone = mobilePhone;
    }

    public String getNickName() {
        return this.NickName;
    }

    public void setNickName(String nickName) {
        this.NickName = nickName;
    }

    public String getMCNumber() {
        return this.MCNumber;
    }

    public void setMCNumber(String MCNumber) {
        this.MCNumber = MCNumber;
    }

    public String getMemberLevel() {
        return this.MemberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.MemberLevel = memberLevel;
    }

    public String getRealName() {
        return this.RealName;
    }

    public void setRealName(String realName) {
        this.RealName = realName;
    }

    public String getInviteCode() {
        return this.InviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.InviteCode = inviteCode;
    }

    public double getInviteCount() {
        return this.InviteCount;
    }

    /**
     * Stores the int as a double, so setInviteCount(7) makes getInviteCount return 7.0.
     */
    public void setInviteCount(int inviteCount) {
        this.InviteCount = inviteCount;
    }

    public String getInviteLevel() {
        return this.InviteLevel;
    }

    public void setInviteLevel(String inviteLevel) {
        this.InviteLevel = inviteLevel;
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public String getCompanyName() {
        return this.CompanyName;
    }

    public void setCompanyName(String companyName) {
        this.CompanyName = companyName;
    }

    public String getVerifyToken() {
        return this.VerifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.VerifyToken = verifyToken;
    }

    public boolean isSignState() {
        return this.SignState;
    }

    public void setSignState(boolean signState) {
        this.SignState = signState;
    }

    public String getOrderInfo() {
        return this.OrderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.OrderInfo = orderInfo;
    }

    public double getRFBID() {
        return this.RFBID;
    }

    /**
     * RFBID is a double filled from an int; setRFBID(42) reads back as 42.0.
     */
    public void setRFBID(int RFBID) {
        this.RFBID = RFBID;
    }

    public String getRegion() {
        return this.Region;
    }

    public void setRegion(String region) {
        this.Region = region;
    }

    public String getDoUrl() {
        return this.DoUrl;
    }

    public void setDoUrl(String doUrl) {
        this.DoUrl = doUrl;
    }

    public String getAndroidVersion() {
        return this.AndroidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.AndroidVersion = androidVersion;
    }

    public String getAndroidUpdateUrl() {
        return this.AndroidUpdateUrl;
    }

    public void setAndroidUpdateUrl(String androidUpdateUrl) {
        this.AndroidUpdateUrl = androidUpdateUrl;
    }

    public String getShareDoUrl() {
        return this.ShareDoUrl;
    }

    public void setShareDoUrl(String shareDoUrl) {
        this.ShareDoUrl = shareDoUrl;
    }

    public String getShareTitle() {
        return this.ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.ShareTitle = shareTitle;
    }

    public List<FirstScreenSettingsBean> getFirstScreenSettings() {
        return this.FirstScreenSettings;
    }

    public void setFirstScreenSettings(List<FirstScreenSettingsBean> firstScreenSettings) {
        this.FirstScreenSettings = firstScreenSettings;
    }

    public String getImgSrc() {
        return this.ImgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.ImgSrc = imgSrc;
    }

    public double getERTCount() {
        return this.ERTCount;
    }

    public void setERTCount(int ERTCount) {
        this.ERTCount = ERTCount;
    }

    public double getLJMCount() {
        return this.LJMCount;
    }

    public void setLJMCount(int LJMCount) {
        this.LJMCount = LJMCount;
    }

    public double getPageCount() {
        return this.PageCount;
    }

    /**
     * PageCount and RecordCount describe the paging of PageData but are set on their own; nothing
     * here compares them with the list's size.
     */
    public void setPageCount(int pageCount) {
        this.PageCount = pageCount;
    }

    public double getRecordCount() {
        return this.RecordCount;
    }

    public void setRecordCount(int recordCount) {
        this.RecordCount = recordCount;
    }

    /**
     * Returns the stored list itself, or null if setPageData was never called.
     */
    public List<UserData> getPageData() {
        return this.PageData;
    }

    public void setPageData(List<UserData> pageData) {
        this.PageData = pageData;
    }

    /**
     * Returns the int field as a double; an IdState of 1 comes back as 1.0.
     */
    public double getIdState() {
        return this.IdState;
    }

    public void setIdState(int idState) {
        this.IdState = idState;
    }

    public double getJDBalanceX() {
        return this.JDBalanceX;
    }

    /**
     * The only setter in this class that takes a double, so any fraction passed in is kept as is.
     */
    public void setJDBalanceX(double JDBalanceX) {
        this.JDBalanceX = JDBalanceX;
    }

    public String getELJMPrice() {
        return this.ELJMPrice;
    }

    public void setELJMPrice(String ELJMPrice) {
        this.ELJMPrice = ELJMPrice;
    }

    public String getPLJMPrice() {
        return this.PLJMPrice;
    }

    public void setPLJMPrice(String PLJMPrice) {
        this.PLJMPrice = PLJMPrice;
    }

    public String getELJMRJD() {
        return this.ELJMRJD;
    }

    public void setELJMRJD(String ELJMRJD) {
        this.ELJMRJD = ELJMRJD;
    }

    public String getPLJMRJD() {
        return this.PLJMRJD;
    }

    public void setPLJMRJD(String PLJMRJD) {
        this.PLJMRJD = PLJMRJD;
    }

    /**
     * Returns the stored list reference, null until set; each entry's image is read through its
     * getImgSrcX.
     */
    public List<RecommendScreenSettingsBean> getRecommendScreenSettings() {
        return this.RecommendScreenSettings;
    }

    public void setRecommendScreenSettings(List<RecommendScreenSettingsBean> recommendScreenSettings) {
        this.RecommendScreenSettings = recommendScreenSettings;
    }
}
