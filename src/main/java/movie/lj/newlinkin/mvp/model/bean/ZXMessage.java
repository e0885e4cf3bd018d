/*
 * Holds one page of notices: a page count, a record count, an unread count and a list of Notice
 * entries. Each Notice carries an id, title, details, a state number, a creation time and a row
 * id. Every member is a plain getter and setter pair with no logic, so all counts start at 0 and
 * the list at null until set.
 */
package movie.lj.newlinkin.mvp.model.bean;

import java.util.List;

public class ZXMessage {
    private int PageCount;
    private List<Notice> PageData;
    private int RecordCount;
    /**
     * UnreadCount is public, so callers can read or change it directly as well as through its
     * accessors.
     */
    public int UnreadCount;

    public void setUnreadCount(int unreadCount) {
        this.UnreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return this.UnreadCount;
    }

    /**
     * Notice is a non-static inner class, so creating one with new needs an enclosing ZXMessage, as
     * in message.new Notice().
     */
    public class Notice {
        /**
         * Notice fields have package access, so code in this package can reach them without the
         * getters.
         */
        String CreateTime;
        String Details;
        int NID;
        int State;
        String Title;
        int rowid;

        public int getNID() {
            return this.NID;
        }

        public void setNID(int NID) {
            this.NID = NID;
        }

        public String getTitle() {
            return this.Title;
        }

        public void setTitle(String title) {
            this.Title = title;
        }

        public String getDetails() {
            return this.Details;
        }

        public void setDetails(String details) {
            this.Details = details;
        }

        public int getState() {
            return this.State;
        }

        public void setState(int state) {
            this.State = state;
        }

        public String getCreateTime() {
            return this.CreateTime;
        }

        public void setCreateTime(String createTime) {
            this.CreateTime = createTime;
        }

        public int getRowid() {
            return this.rowid;
        }

        public void setRowid(int rowid) {
            this.rowid = rowid;
        }
    }

    public int getPageCount() {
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

    /**
     * Returns the stored list, null until setPageData runs; PageCount and RecordCount here are
     * int, unlike the double counts in UserData.
     */
    public List<Notice> getPageData() {
        return this.PageData;
    }

    public void setPageData(List<Notice> pageData) {
        this.PageData = pageData;
    }
}
