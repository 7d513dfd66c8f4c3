/*
 * Getters only, grouped by concern: a condition object, the page's size and background, two
 * buttons that share one layout type, and a consume message string.
 */
package com.dalvevo.common.manage.bean;

/**
 * Remote config "pre-registration": when the reward dialog shows, its page and its two buttons.
 */
public class PreRegistration {
    private ConditionBean condition;
    private PageBean page;
    private ConfirmBean confirm;
    private CancelBean cancel;
    private String consumeMsg;

    public ConditionBean getCondition() {
        return condition;
    }

    public PageBean getPage() {
        return page;
    }

    public ConfirmBean getConfirm() {
        return confirm;
    }

    public CancelBean getCancel() {
        return cancel;
    }

    public String getConsumeMsg() {
        return consumeMsg;
    }

    /**
     * All three conditions are strings; nothing in this bean parses or compares them.
     */
    public static class ConditionBean {
        private String limit;
        private String login;
        private String level;

        public String getLimit() {
            return limit;
        }

        public String getLogin() {
            return login;
        }

        public String getLevel() {
            return level;
        }
    }

    /**
     * Width and height are doubles while margin is an int, so sizes may be fractional but the
     * margin may not.
     */
    public static class PageBean {
        private double width;
        private double height;
        private String background;
        private int margin;

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }

        public String getBackground() {
            return background;
        }

        public int getMargin() {
            return margin;
        }
    }

    /**
     * One button's box (width and height as doubles; x and y as ints), plus its icon, its text and
     * the text color.
     */
    public static class ConfirmBean {
        private double width;
        private double height;
        private int x;
        private int y;
        private String icon;
        private String text;
        private String color;

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }
    }

    /**
     * Adds nothing: cancel reads the same keys as confirm and is kept as its own type so the two
     * can be told apart.
     */
    public static class CancelBean extends ConfirmBean {
    }
}
