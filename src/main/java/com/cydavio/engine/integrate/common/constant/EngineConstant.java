/*
 * String constants for attribute type tags and a trans attribute code key.
 */
package com.cydavio.engine.integrate.common.constant;

public final class EngineConstant {

    public static String TRANS_ATTR_CODE = "trans_attr_code";


    //Attr Type
    public static class MessageAttrsType {
        /**
         * TransUtil writes and compares these exact strings with equals, so the values must stay
         * as written.
         */
        public static final String STRING = "string";
        public static final String INETEGER = "ineteger";
        public static final String NUMBER = "number";
        public static final String LIST = "list";
        public static final String OBJECT = "object";
        public static final String BOOLEAN = "boolean";

    }

}
