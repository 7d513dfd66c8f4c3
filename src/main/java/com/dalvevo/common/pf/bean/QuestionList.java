/*
 * Holds one page of submitted questions: paging figures as ints, the entries as ResultBean items,
 * plus an empty DataBean and an untyped other list. Values are stored as given, and no getter
 * derives one paging figure from another.
 */
package com.dalvevo.common.pf.bean;

import java.util.List;

/**
 * 获取提交过的问题列表回调
 */
public class QuestionList {

    private String code;
    /**
     * The int paging fields default to 0 when never set, which cannot be told apart from a real
     * zero.
     */
    private int total;
    private int pageIndex;
    private int pageSize;
    /**
     * Stored, not computed: total 45 with pageSize 20 would round up to three pages, but this
     * field reports whatever value was set, consistent or not.
     */
    private int totalPage;
    /**
     * DataBean declares no fields, so an instance carries no values through this property.
     */
    private DataBean data;
    /**
     * Typed as List<?>, so elements can be read only as Object, and nothing but null can be added
     * through this reference.
     */
    private List<?> other;
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public DataBean getData() {
        return data;
    }

    public List<?> getOther() {
        return other;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setOther(List<?> other) {
        this.other = other;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class DataBean {
    }

    /**
     * One submitted question, in which every field including score, createTime and modifiedTime is
     * a String, so sorting on the times compares text rather than time.
     */
    public static class ResultBean {

        private String tgppid;
        private String theQuestions;
        private String gameCode;
        private String questionsTitle;
        private String score;
        private String createTime;
        private String modifiedTime;
        private String replyStatus;
        private String gameName;
        /**
         * A string rather than a boolean, so callers test its text, and it is null when never set.
         */
        private String hasNew;
        /**
         * Like other, a List<?> whose entries are readable only as Object.
         */
        private List<?> questionReplys;

        public String getTgppid() {
            return tgppid;
        }

        public String getTheQuestions() {
            return theQuestions;
        }

        public String getGameCode() {
            return gameCode;
        }

        public String getQuestionsTitle() {
            return questionsTitle;
        }

        public String getScore() {
            return score;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public String getReplyStatus() {
            return replyStatus;
        }

        public String getGameName() {
            return gameName;
        }

        public String getHasNew() {
            return hasNew;
        }

        public List<?> getQuestionReplys() {
            return questionReplys;
        }

        public void setTgppid(String tgppid) {
            this.tgppid = tgppid;
        }

        public void setTheQuestions(String theQuestions) {
            this.theQuestions = theQuestions;
        }

        public void setGameCode(String gameCode) {
            this.gameCode = gameCode;
        }

        public void setQuestionsTitle(String questionsTitle) {
            this.questionsTitle = questionsTitle;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public void setReplyStatus(String replyStatus) {
            this.replyStatus = replyStatus;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setHasNew(String hasNew) {
            this.hasNew = hasNew;
        }

        public void setQuestionReplys(List<?> questionReplys) {
            this.questionReplys = questionReplys;
        }
    }
}
