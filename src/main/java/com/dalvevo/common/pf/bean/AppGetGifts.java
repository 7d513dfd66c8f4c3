/*
 * Holds a paged list of gift entries together with a status code, an empty data section, an
 * untyped extra list and paging counters. The only computed value is getRemainGifts on each entry,
 * which subtracts the used count from the total. Every other method just stores or returns a
 * field, with no check that the paging numbers agree with each other or with the list size.
 */
package com.dalvevo.common.pf.bean;

import java.util.List;

public class AppGetGifts {

    private String code;
    /**
     * DataBean declares no fields, so nothing from a data section is kept beyond the empty object
     * itself.
     */
    private DataBean data;
    /**
     * The element type is unknown here, so readers of this list must check or cast each element
     * themselves.
     */
    private List<?> other;
    /**
     * These four paging values are stored as given. Nothing checks that pageIndex lies within
     * totalPage or that the result size matches pageSize.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * This page-level total is separate from the total held by each ResultBean entry.
     */
    private int total;
    private int totalPage;

    /**
     * Null until set. getResult returns the stored list itself, not a copy.
     */
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public List<?> getOther() {
        return other;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setOther(List<?> other) {
        this.other = other;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class DataBean {
    }

    /**
     * One gift entry. Only getRemainGifts derives a value, and all other members store and return
     * fields as they are.
     */
    public static class ResultBean {
        private String activeEndTime;
        private String awardDesc;
        private String awardRule;
        private String category;
        private String detailPic;
        private String gameCode;
        private String gameName;
        private String goodsName;
        private String goodsType;
        private String goodsTypeName;
        /**
         * Read together with total by getRemainGifts.
         */
        private int hasUse;
        private String icon;
        private String id;
        private String tag;
        private int total;
        /**
         * Kept as text and not recomputed from hasUse and total, so it can disagree with
         * getRemainGifts.
         */
        private String usePercent;
        private int userHasGot;

        public String getActiveEndTime() {
            return activeEndTime;
        }

        public String getAwardDesc() {
            return awardDesc;
        }

        public String getAwardRule() {
            return awardRule;
        }

        public String getCategory() {
            return category;
        }

        public String getDetailPic() {
            return detailPic;
        }

        public String getGameCode() {
            return gameCode;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public int getHasUse() {
            return hasUse;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        /**
         * Computes total minus hasUse on each call; for example, 100 total and 30 used give 70.
         * Nothing clamps the result, so hasUse above total yields a negative number.
         */
        public int getRemainGifts(){
            return getTotal() - getHasUse();
        }

        public String getTag() {
            return tag;
        }

        public int getTotal() {
            return total;
        }

        public String getUsePercent() {
            return usePercent;
        }

        public int getUserHasGot() {
            return userHasGot;
        }

        public void setActiveEndTime(String activeEndTime) {
            this.activeEndTime = activeEndTime;
        }

        public void setAwardDesc(String awardDesc) {
            this.awardDesc = awardDesc;
        }

        public void setAwardRule(String awardRule) {
            this.awardRule = awardRule;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDetailPic(String detailPic) {
            this.detailPic = detailPic;
        }

        public void setGameCode(String gameCode) {
            this.gameCode = gameCode;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public void setHasUse(int hasUse) {
            this.hasUse = hasUse;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUsePercent(String usePercent) {
            this.usePercent = usePercent;
        }

        public void setUserHasGot(int userHasGot) {
            this.userHasGot = userHasGot;
        }
    }
}
