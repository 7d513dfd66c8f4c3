/*
 * Getters only, so every field is either set from parsed config or stays null. Each channel has
 * its own nested type because the channels carry different fields: for example, Kakao has an id
 * where the others have an image, and Twitter adds content to its link.
 */
package com.dalvevo.common.manage.bean;

/**
 * Remote config "multishare": the share dialog's page and one entry per share channel.
 */
public class MultiShare {
    private PageBean page;
    private FacebookBean facebook;
    private TwitterBean twitter;
    private WechatFriendBean wechatFriend;
    private WechatTimeLineBean wechatTimeLine;
    private LineBean line;
    private KakaoBean kakao;

    public PageBean getPage() {
        return page;
    }

    public FacebookBean getFacebook() {
        return facebook;
    }

    public TwitterBean getTwitter() {
        return twitter;
    }

    public WechatFriendBean getWechatFriend() {
        return wechatFriend;
    }

    public WechatTimeLineBean getWechatTimeLine() {
        return wechatTimeLine;
    }

    public LineBean getLine() {
        return line;
    }

    public KakaoBean getKakao() {
        return kakao;
    }

    /**
     * Look and text of the dialog as a whole, separate from any one channel's entry.
     */
    public static class PageBean {
        private String backgroud;
        private String textColor;
        private String title;
        private String massage;

        public String getBackgroud() {
            return backgroud;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getTitle() {
            return title;
        }

        public String getMassage() {
            return massage;
        }
    }

    /**
     * Facebook entry: image URL and link plus the icon and label strings; unlike Twitter and LINE,
     * it has no content field.
     */
    public static class FacebookBean {
        private String imageUrl;
        private String icon;
        private String label;
        private String link;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * Twitter entry: adds a content string to the image, link, icon and label.
     */
    public static class TwitterBean {
        private String imageUrl;
        private String link;
        private String content;
        private String icon;
        private String label;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLink() {
            return link;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * WeChat friend entry, the widest of the channels: image, link, icon, label, title and
     * content.
     */
    public static class WechatFriendBean {
        private String imageUrl;
        private String link;
        private String icon;
        private String label;
        private String title;
        private String content;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLink() {
            return link;
        }

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Adds nothing, so the timeline entry reads exactly the same keys as the friend entry while
     * staying a distinct type.
     */
    public static class WechatTimeLineBean extends WechatFriendBean {
    }

    /**
     * LINE entry: image, content, icon and label, with no link field.
     */
    public static class LineBean {
        private String imageUrl;
        private String content;
        private String icon;
        private String label;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Kakao entry: an id in place of an image or link, along with icon, label, title and content.
     */
    public static class KakaoBean {
        private String id;
        private String icon;
        private String label;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
