/*
 * Holds the floating-button reply that PlatformHelper.openFloatButton builds with GsonUtil from a
 * code 1000 response: a code, a message and a list of buttons, each with a name, a type and a
 * fullHidden value. No member interprets these values.
 */
package com.dalvevo.common.pf.bean;

import java.util.List;

public class FloatingButtons {

    private String code;
    private String message;

    /**
     * Null when the reply has no buttons list. The getter returns this list object itself.
     */
    private List<ButtonsBean> buttons;

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ButtonsBean {
        /**
         * An int whose meaning is left to the code that reads it.
         */
        private int fullHidden;
        private String name;
        private String type;

        public int getFullHidden() {
            return fullHidden;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setFullHidden(int fullHidden) {
            this.fullHidden = fullHidden;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
