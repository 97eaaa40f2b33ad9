-- 视图渲染补充数据：日期属性、商品基础属性模块（属性配置带默认读写标志）、商品预览模块
insert into form_prop_config (id, prop_code, prop_name, html_type, depend_class, depend_field, value_depend_class, value_depend_field, rw_tag, prop_source, prop_level, prop_status, gmt_create) values
(9007, 'birthday', '生日', 'date', 'objectPathProcessor', '$.data.birthday', 'longDateToStringProcessor', 'yyyy-MM-dd', null, 'custom', '1', '01', '2026-01-02'),
(9008, 'COLOR', '基础颜色', 'select', null, null, null, null, '02', 'good', '1', '01', '2026-01-02');

insert into form_module (id, module_code, module_name, module_level, module_status, gmt_create) values
(9008, 'baseAttr', '基础属性', '1', '01', '2026-01-03'),
(9009, 'goodsPreview', '商品预览', '1', '01', '2026-01-03');

insert into form_template (id, tmpl_code, tmpl_name, tmpl_level, tmpl_status, gmt_create) values
(9003, 'T_TEST_PREVIEW', '预览视图', '1', '01', '2026-01-04');

insert into form_template_module_rel (id, tmpl_id, module_id, parent_module, sequence, factors, class_name, receipt_rel_code) values
(9008, 9003, 9008, '', 1, null, 'goodsProductBaseAttrModuleProcessor', null),
(9009, 9003, 9009, '', 2, null, 'goodsPreviewProcessor', '$.data.goodsList'),
(9010, 9003, 9007, '9009', 1, null, 'commonModuleProcessor', null);

insert into form_module_prop_rel (id, module_id, prop_id, sequence, layout) values
(9008, 9001, 9007, 4, '12'),
(9009, 9008, 9008, 1, '12');
