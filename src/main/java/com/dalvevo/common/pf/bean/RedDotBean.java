/*
 * Collects indicator data for several sections in one object. Flags are booleans and counters are
 * ints. The video, live and news sections are lists of small id and type beans, and SafetyBean
 * groups four binding and completion flags. Each field is independent and held exactly as set. An
 * unset field reads false, 0 or null, so only the lists can show a missing section (null) apart
 * from an empty one.
 */
package com.dalvevo.common.pf.bean;

import java.util.List;

/**视频-红点-直播-客服-商城-新闻 信息实体类*/
public class RedDotBean {

    private String code;
    /**
     * Primitive booleans default to false, so an unset flag reads the same as an explicit false.
     */
    private boolean mall;
    private boolean store;
    private boolean pointTask;
    /**
     * message here is an int count, unlike the String message fields in the sibling beans of this
     * package.
     */
    private int message;
    private int cs;
    private int commentAndLike;
    private SafetyBean safety;
    private List<VideoBean> video;
    private List<LiveBean> live;
    private List<NewsBean> news;


    public String getCode() {
        return code;
    }

    public int getCommentAndLike() {
        return commentAndLike;
    }

    public int getCs() {
        return cs;
    }

    public List<LiveBean> getLive() {
        return live;
    }

    public int getMessage() {
        return message;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public SafetyBean getSafety() {
        return safety;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    /**
     * Boolean properties use the is prefix, so bean tools see them as mall, pointTask and store.
     */
    public boolean isMall() {
        return mall;
    }

    public boolean isPointTask() {
        return pointTask;
    }

    public boolean isStore() {
        return store;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommentAndLike(int commentAndLike) {
        this.commentAndLike = commentAndLike;
    }

    public void setCs(int cs) {
        this.cs = cs;
    }

    public void setLive(List<LiveBean> live) {
        this.live = live;
    }

    public void setMall(boolean mall) {
        this.mall = mall;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public void setPointTask(boolean pointTask) {
        this.pointTask = pointTask;
    }

    public void setSafety(SafetyBean safety) {
        this.safety = safety;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    /**
     * Holds four independent flags that nothing combines, so a caller checking that every binding
     * is done must test each one.
     */
    public static class SafetyBean {

        private boolean bindEmail;
        private boolean bindPhone;
        private boolean bindEfunAccount;
        private boolean finishMsg;

        public boolean isBindEfunAccount() {
            return bindEfunAccount;
        }

        public boolean isBindEmail() {
            return bindEmail;
        }

        public boolean isBindPhone() {
            return bindPhone;
        }

        public boolean isFinishMsg() {
            return finishMsg;
        }

        public void setBindEfunAccount(boolean bindEfunAccount) {
            this.bindEfunAccount = bindEfunAccount;
        }

        public void setBindEmail(boolean bindEmail) {
            this.bindEmail = bindEmail;
        }

        public void setBindPhone(boolean bindPhone) {
            this.bindPhone = bindPhone;
        }

        public void setFinishMsg(boolean finishMsg) {
            this.finishMsg = finishMsg;
        }
    }

    public static class VideoBean {

        private int id;
        private String type;
        private String pType;

        /**
         * Named getpType and setpType with a lower-case p, so code looking for getPType or
         * setPType will not find them.
         */
        public String getpType() {
            return pType;
        }

        public void setpType(String pType) {
            this.pType = pType;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Has the same id and type shape as VideoBean, minus pType, but is a separate type, so a list
     * of one cannot hold the other.
     */
    public static class LiveBean {

        private int id;
        private String type;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class NewsBean{
        private int id;

        /**
         * pftype is an int, while the type fields of VideoBean and LiveBean are Strings, so
         * comparisons on it use numbers, not text.
         */
        private int pftype;

        public int getId() {
            return id;
        }

        public int getPftype() {
            return pftype;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPftype(int pftype) {
            this.pftype = pftype;
        }
    }
}
