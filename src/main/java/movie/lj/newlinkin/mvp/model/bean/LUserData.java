/*
 * Plain Gson bean for a user record, also used for each paged row. Gson fills the private fields
 * by reflection without calling the setters, so code added to a setter never runs while parsing.
 * The getters and setters only return and store values, with no checks.
 */
package movie.lj.newlinkin.mvp.model.bean;

import java.util.List;

/**
 * Same record shape as UserData, but its counters are int and its getters return int. Gson matches
 * JSON keys to these field names exactly, including the capital first letter, so renaming a field
 * changes which key it reads.
 */
public class LUserData {
    /**
     * Kept as the server's text; nothing here checks that it is a valid address.
     */
    private String AndroidUpdateUrl;
    /**
     * Held as text, so comparing it with an installed version is left to the caller.
     */
    private String AndroidVersion;
    private String CompanyName;
    /**
     * Not parsed as a date; the server's text is kept as it came.
     */
    private String CreateTime;
    private String DoUrl;
    /**
     * Because these counters are int, IncomeJD, RFBID and the other counters carry no fraction
     * here, unlike the double fields of the same names in UserData.
     */
    private int ERTCount;
    /**
     * Null when the key is missing; an empty JSON array gives an empty list instead.
     */
    private List<FirstScreenSettingsBean> FirstScreenSettings;
    /**
     * A string, not a boolean or number, so any state test on it is a text comparison.
     */
    private String IdState;
    private String ImgSrc;
    /**
     * A JSON number with a fraction, such as 10.5, cannot fill an int, so Gson throws and MModel
     * reports the whole reply through fail.
     */
    private int IncomeJD;
    private String InviteCode;
    private int InviteCount;
    private String InviteLevel;
    /**
     * The balance can arrive twice, as text here and as a number in JDBalanceX; nothing keeps the
     * two in step.
     */
    private String JDBalance;
    /**
     * An absent value means 0.0, the same as a zero balance.
     */
    private double JDBalanceX;
    private int LJMCount;
    private String MCNumber;
    private String MemberLevel;
    private String MobilePhone;
    private String NickName;
    private String OrderInfo;
    /**
     * 0 when the reply is not paged, so "no pages" and "no paging" look alike.
     */
    private int PageCount;
    /**
     * Paged rows are LUserData again, so the type nests to any depth. The list is null until it is
     * set or filled by Gson.
     */
    private List<LUserData> PageData;
    /**
     * An absent value means 0, so a reader cannot tell a missing id from an id of 0.
     */
    private int RFBID;
    private String RealName;
    private int RecordCount;
    private String Region;
    private String ShareDoUrl;
    private String ShareTitle;
    /**
     * Defaults to false, so an absent value and "not signed" look the same.
     */
    private boolean SignState;
    private String UserName;
    private String VerifyToken;

    /**
     * A separate type from UserData.FirstScreenSettingsBean with the same fields. A list of one
     * cannot be passed to a setter that expects the other.
     */
    public static class FirstScreenSettingsBean {
        /**
         * Field names here also match JSON keys exactly, so ImgSrc and ImgSrcX read different
         * keys.
         */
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
     * Takes a whole number only; a caller holding a fractional reward must round it before
     * calling.
     */
    public void setIncomeJD(int incomeJd) {
        this.IncomeJD = incomeJd;
    }

    public int getIncomeJD() {
        return this.IncomeJD;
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

    public String getJDBalance() {
        return this.JDBalance;
    }

    public void setJDBalance(String JDBalance) {
        this.JDBalance = JDBalance;
    }

    public String getInviteCode() {
        return this.InviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.InviteCode = inviteCode;
    }

    public int getInviteCount() {
        // 0 when InviteCount is absent; Gson also accepts a quoted number such as "3" for this
        // int.
        return this.InviteCount;
    }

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

    public int getRFBID() {
        return this.RFBID;
    }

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
        // Returns the stored list itself, so changes made through it change this object.
        return this.FirstScreenSettings;
    }

    public void setFirstScreenSettings(List<FirstScreenSettingsBean> firstScreenSettings) {
        // Stores the given list without copying it; null clears the settings.
        this.FirstScreenSettings = firstScreenSettings;
    }

    public String getImgSrc() {
        return this.ImgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.ImgSrc = imgSrc;
    }

    public int getERTCount() {
        return this.ERTCount;
    }

    public void setERTCount(int ERTCount) {
        this.ERTCount = ERTCount;
    }

    public int getLJMCount() {
        return this.LJMCount;
    }

    public void setLJMCount(int LJMCount) {
        this.LJMCount = LJMCount;
    }

    public int getPageCount() {
        // PageCount and RecordCount are set independently; nothing checks that RecordCount fits in
        // PageCount pages.
        return this.PageCount;
    }

    public void setPageCount(int pageCount) {
        this.PageCount = pageCount;
    }

    public int getRecordCount() {
        return this.RecordCount;
    }

    public void setRecordCount(int recordCount) {
        this.RecordCount = recordCount;
    }

    public List<LUserData> getPageData() {
        // The same list object is returned on every call; the rows in it are full LUserData
        // objects with their own getters.
        return this.PageData;
    }

    public void setPageData(List<LUserData> pageData) {
        // Keeps the caller's list by reference, so the caller's later edits show here.
        this.PageData = pageData;
    }

    public String getIdState() {
        return this.IdState;
    }

    public void setIdState(String idState) {
        this.IdState = idState;
    }

    public double getJDBalanceX() {
        // 0.0 when the reply had no JDBalanceX, whatever JDBalance holds.
        return this.JDBalanceX;
    }

    public void setJDBalanceX(double JDBalanceX) {
        this.JDBalanceX = JDBalanceX;
    }
}
