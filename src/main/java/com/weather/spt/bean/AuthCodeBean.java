/*
 * Holds a status code, a description and a nested Other block with a boolean result, a result
 * string and a message. Its string getters turn null into an empty string, so callers can compare
 * or concatenate without null checks. getOther still returns null when the block is absent.
 */
package com.weather.spt.bean;

import java.io.Serializable;

public class AuthCodeBean implements Serializable {

    private String desc;
    private Other other;
    private int status;

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public Other getOther() {
        return other;
    }

    public int getStatus() {
        return status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setOther(Other other) {
        this.other = other;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class Other implements Serializable {

        private boolean BOOL_RESULT;
        private String RESULT;
        private String MSG;

        public String getMSG() {
            return MSG == null ? "" : MSG;
        }

        public String getRESULT() {
            return RESULT == null ? "" : RESULT;
        }

        public boolean isBOOL_RESULT() {
            return BOOL_RESULT;
        }

        public void setBOOL_RESULT(boolean BOOL_RESULT) {
            this.BOOL_RESULT = BOOL_RESULT;
        }

        public void setMSG(String MSG) {
            this.MSG = MSG;
        }

        public void setRESULT(String RESULT) {
            this.RESULT = RESULT;
        }
    }
}
