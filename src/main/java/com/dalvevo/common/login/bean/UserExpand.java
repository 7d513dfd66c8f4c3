/*
 * Holds an extended user profile reply: code and message plus a DataBean with identity, contact,
 * location, social, preference and VIP fields. Every value, the isAccept ones included, is stored
 * as a String with a plain getter and setter. Nothing is parsed, checked or defaulted here, so
 * unset fields read as null.
 */
package com.dalvevo.common.login.bean;

public class UserExpand {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null until setData is called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat payload of 26 String fields with no behaviour beyond accessors. Adding a field means
     * writing its pair of accessors by hand.
     */
    public static class DataBean {

        private String userId;
        private String realName;
        private String nickName;
        /**
         * sex is free text, and no set of allowed values is enforced here.
         */
        private String sex;
        private String phone;
        private String email;
        private String icon;
        /**
         * birthday is kept as text, so its format depends on whatever sets it, and any date
         * arithmetic needs parsing first.
         */
        private String birthday;

        /**
         * idCard and the fields after it follow the same String-only pattern as those above, with
         * no masking or formatting in this class.
         */
        private String idCard;
        private String hobby;
        private String profile;
        private String area;
        private String city;
        private String address;
        private String profession;
        private String skype;
        private String wechat;
        private String line;
        /**
         * isAcceptPhone and isAcceptMsg are Strings, not booleans, so callers compare their text;
         * null means the value was never set.
         */
        private String isAcceptPhone;
        private String isAcceptMsg;
        /**
         * The vip fields and favoriteGames are single strings rather than lists, so any structure
         * inside them is left for callers to interpret.
         */
        private String vipSubscribes;
        private String vipSpecial;
        private String vipMedals;
        private String favoriteGames;
        /**
         * securityAnswers is stored and returned exactly as given, with no transformation in this
         * class.
         */
        private String securityAnswers;
        private String remark;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }


        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getSkype() {
            return skype;
        }

        public void setSkype(String skype) {
            this.skype = skype;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getLine() {
            return line;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public String getIsAcceptPhone() {
            return isAcceptPhone;
        }

        public void setIsAcceptPhone(String isAcceptPhone) {
            this.isAcceptPhone = isAcceptPhone;
        }

        public String getIsAcceptMsg() {
            return isAcceptMsg;
        }

        public void setIsAcceptMsg(String isAcceptMsg) {
            this.isAcceptMsg = isAcceptMsg;
        }

        public String getVipSubscribes() {
            return vipSubscribes;
        }

        public void setVipSubscribes(String vipSubscribes) {
            this.vipSubscribes = vipSubscribes;
        }

        public String getVipSpecial() {
            return vipSpecial;
        }

        public void setVipSpecial(String vipSpecial) {
            this.vipSpecial = vipSpecial;
        }

        public String getVipMedals() {
            return vipMedals;
        }

        public void setVipMedals(String vipMedals) {
            this.vipMedals = vipMedals;
        }

        public String getFavoriteGames() {
            return favoriteGames;
        }

        public void setFavoriteGames(String favoriteGames) {
            this.favoriteGames = favoriteGames;
        }

        public String getSecurityAnswers() {
            return securityAnswers;
        }

        public void setSecurityAnswers(String securityAnswers) {
            this.securityAnswers = securityAnswers;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
