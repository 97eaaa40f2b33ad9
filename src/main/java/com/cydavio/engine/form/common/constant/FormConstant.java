/*
 * Collects string constants that name JSON fields and codes. A few plain keys sit at the top:
 * data, info, flag and the array/object type words. Nested classes group the rest by area: goods
 * attributes, templates, modules, module properties, factors, page templates, tree walking,
 * attribute read-write flags and FormRedis-prefixed names. Every value is plain text, so it only
 * matches a field spelled exactly the same, case included.
 */
package com.cydavio.engine.form.common.constant;

/**
 * All members are static constants reached through the class name, for example
 * FormConstant.ERGODIC.ERGODIC_ELEMENTS.
 */
public final class FormConstant {


    /**
     * DATA_TAG and DATA_JSON_KEY hold the same text "data", so both names address one field.
     */
    public static final String DATA_TAG="data";
    public static final String INFO_TAG="info";
    public static final String FLAG_TAG="flag";

    public static final String DATA_JSON_KEY="data";
    public static final String DATA_JSON_TYPE="dataType";

    /**
     * These are lowercase words, so an exact equals check will not match "Array" or "OBJECT".
     */
    public static final String DATA_TYPE_ARRAY="array";
    public static final String DATA_TYPE_OBJECT="object";


    /**
     * 商品类
     */
    public static final class good {


        /**
         * 配置缓存。key值前缀
         */
        public static final String GOOD_ATTRS_CACHE_BASE_UKEY = "GOOD_ATTRS_";

        /**
         * 产品目录
         */
        public static final String GOOD_PRODUCT_CATEGORY = "productCategroy";
        /**
         * 属性值代码集合
         */
        public static final String GOOD_PRODUCT_ATTR_VALUE_CODES = "attrValCodes";
        /**
         * 属性值集合
         */
        public static final String GOOD_PRODUCT_ATTR_VALUES = "attrValues";
        /**
         * 属性代码
         */
        public static final String GOOD_PRODUCT_ATTR_CODE = "attrCode";
        /**
         * 属性名称
         */
        public static final String GOOD_PRODUCT_ATTR_NAME = "attrName";
        /**
         * 类型
         */
        public static final String GOOD_PRODUCT_VALUE_TYPE = "valueType";
        /**
         * OPTIONS
         */
        public static final String GOOD_PRODUCT_OPTIONS= "OPTIONS";
        /**
         * INPUT
         */
        public static final String GOOD_PRODUCT_INPUT= "INPUT";

    }

    /**
     * 模板目录
     */
    public static final class Template {

        /**
         * 应用
         */
        public static final String TEMPLATE_VIEWCODE = "viewCode";
        /**
         * 应用
         */
        public static final String TEMPLATE_VIEWNAME ="viewName";
        /**
         * 模板编码
         */
        public static final String TEMPLATE_TMPL_CODE = "tmplCode";
        /**
         * 模板名称
         */
        public static final String TEMPLATE_TMPL_NAME = "tmplName";
    }


    /**
     * 组件类
     */
    public static final class Module {

        /**
         * 组件目录
         */
        public static final String FACTOR_TYPE_MODULE = "module";

        /**
         * 组件列表
         */
        public static final String MODULE_MODULES = "modules";
        /**
         * 组件主键
         */
        public static final String MODULE_MODULEID = "id";
        /**
         * 组件代码
         */
        public static final String MODULE_MODULECODE = "componentCode";
        /**
         * 组件名称
         */
        public static final String MODULE_MODULENAME = "componentName";
        /**
         * 处理类型
         */
        public static final String MODULE_MDEALTYPE = "dealType";
        /**
         * 排序
         */
        public static final String MODULE_SEQUENCE = "sequence";

        /**
         * 办理依据编码
         */
        public static final String MODULE_RECEIPTRELCODE = "receiptRelCode";
        /**
         * 办理依据地址
         */
        public static final String MODULE_RECEIPTRELURL = "receiptRelUrl";
        /**
         * 组件头部标签
         *
         */
        public static final String MODULE_TOPLABEL = "topLabel";
        /**
         * 父个ID
         */
        public static final String MODULE_PARENTID = "parentId";

        /**
         * 子个组件
         */

        public static final String MODULE_COMPONENTS= "components";
        /**
         * 子个组件
         */

        public static final String MODULE_ELEMENTS= "elements";


    }

    /**
     * 组件属性类
     */
    public static final class Prop {
        /**
         * 组件属性
         */
        public static final String FACTOR_TYPE_PROP = "prop";
        /**
         * 类型,汇集的字段名
         */
        public static final String VALUE_DEPEND_FIELD="valueDependField";
        /**
         * 类型,依赖的字段名
         */
        public static final String DEPEND_FIELD="dependField";



        /**
         *  参数-类型
         */
        public static final String PROP_ELTYPE="elType";
        /**
         * 参数-代码
         */
        public static final String PROP_CODE="code";
        /**
         * 属性-栅格位
         */
        public static final String PROP_COL="col";

        /**
         * 属性 -标签
         */
        public static final String PROP_LABEL="label";

        /**
         * 属性 -处理代码
         */
        public static final String PROP_HTMLDEALCODE="htmlDealCode";

        /**
         * 属性 -规则
         */
        public static final String PROP_RULES="rules";

        /**
         * 属性 -关联数据
         */
        public static final String PROP_RELEVANTDATA="relevantData";
        /**
         * 属性 -真实值
         */
        public static final String PROP_REALVALUE="realValue";
        /**
         * 属性 -字典值
         */
        public static final String PROP_DICTDATA="dictData";
        /**
         * 属性 -默认值
         */
        public static final String PROP_DEFAULTVAL="defaultVal";
        /**
         * 属性 -包类型，父组件
         */
        public static final String PROP_LAYOUTTYPE="wrapper";

    }


    /**
     * 组件元素类
     */
    public static final class Factor {
        /**
         * 前组件的代码
         */
        public static final String REL_ID= "relId";

        /**
         * 因子类型
         */
        public static final String FACTOR_TYPE="factorType";


    }

    /**
     * PageTemplate repeats several Prop keys with identical text (dictData, realValue, defaultVal,
     * label), so reading through either class reaches the same field.
     */
    public static final class  PageTemplate{
        public static final String DICT_DATA="dictData";
        public static final String REAL_VALUE="realValue";
        public static final String DEFAULT_VAL="defaultVal";
        public static final String LABEL="label";
        public static final String VALUE="value";
    }
    /**
     * 产品属性类
     */
    public static final class GoodAttrs {
        /**
         * These values are camel-case field names except SINGLE and SALE, which are single
         * lowercase words. Lookups must use the exact text.
         */
        public static final String GOODS_ATTRIBUTES_DATA="goodsAttributesData";
        public static final String GOODS_CODE="goodsCode";
        public static final String GOODS_INDEX="goodsIndex";
        public static final String PATH_PARAMS="pathParams";
        public static final String SINGLE="single";
        public static final String SALE="sale";
    }

    /**
     * 树遍历字段类
     */
    public static final class ERGODIC {
        /**
         * 子节点
         */
        public static final String ERGODIC_CHILDREN = "children";
        /**
         * These are tree field names. Passing ERGODIC_CODE as code and ERGODIC_PARENTCODE as
         * parentCode to DicUtil.dealTreeInfo links each node to the node whose code equals its
         * parentCode.
         */
        public static final String ERGODIC_PROVINCE_CODE = "provinceCode";
        public static final String ERGODIC_PROVINCE = "province";
        public static final String ERGODIC_CITY = "city";
        public static final String ERGODIC_EPARCHYCODE = "eparchyCode";
        public static final String ERGODIC_CHANNELID= "channelId";
        public static final String ERGODIC_CHNLNAME= "chnlName";

        public static final String ERGODIC_PARENTCODE= "parentCode";
        /**
         * Same text as Prop.PROP_CODE, and as the "code" literal that DicUtil.eval compares
         * against.
         */
        public static final String ERGODIC_CODE= "code";
        public static final String ERGODIC_DEVNAME= "devName";
        public static final String ERGODIC_STAFFCODE= "staffCode";
        public static final String ERGODIC_UPLOCATIONID= "upLocationId";
        public static final String ERGODIC_LOCATIONID= "locationId";
        /**
         * This is the default child-list key of DicUtil.dealTreeInfo and has the same text as
         * Module.MODULE_ELEMENTS. To build "children" lists instead, pass ERGODIC_CHILDREN as
         * childName.
         */
        public static final String ERGODIC_ELEMENTS= "elements";

    }


    /**
     * Flags are zero-padded two-digit strings compared as text, so "2" will not equal
     * RW_TAG_READONLY.
     */
    public static final class AttrRwTag {



        /**
         * 属性权限选项-只读
         */
        public static final String RW_TAG_READONLY= "02";

        /**
         * 属性权限选项-动态必填
         */
        public  static final String RW_TAG_DYNAMIC_MUST_WRITE ="03";

        /**
         * 属性权限选项-隐藏
         */
        public static final String RW_TAG_HIDE= "05";

        /**
         * 属性权限选项-预览
         */
        public static final String RW_TAG_PREVIEW= "06";

        /**
         * 属性权限选项-按钮隐藏
         */
        public static final String RW_TAG_BUTTON_HIDE= "10";

        /**
         * 属性权限选项-按钮显示
         */
        public static final String RW_TAG_BUTTON_SHOW= "11";
    }

    /**
     * All three names share the FormRedis: prefix, with a colon separating it from the entry name.
     */
    public static final class FormReids {
        /**
         * 模板门户配置
         */
        public static final String FORM_TEMPLATE_MODULE_REL = "FormRedis:FormTemplateModuleRel";
        /**
         * 组件属性配置
         */
        public  static final String FORM_PROP_CONFIG="FormRedis:FormPropConfig";
        /**
         * 组件属性对应关系
         */
        public static final String FORM_MODULE_PROP_REL="FormRedis:FormModulePropRel";
    }

    /**
     * 错误信息
     */
    private static final String INVALID_CLASS = "Invalid Class";
}
