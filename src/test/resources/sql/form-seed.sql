-- 表单引擎测试数据：清空后插入
delete from sys_dict_data;
delete from form_prop_config;
delete from form_module;
delete from form_template;
delete from form_template_module_rel;
delete from form_module_prop_rel;
delete from form_factor;
delete from form_factor_ref;
delete from form_scene;
delete from form_scene_page_rel;

insert into sys_dict_data (dict_code, parent_code, dict_type, dict_label, dict_value) values
(9001, null, 'atomic_source', '商品属性', 'good'),
(9002, null, 'atomic_source', '自定义', 'custom'),
(9003, null, 't_area', '江苏', '32'),
(9004, 9003, 't_area', '南京', '3201'),
(9005, null, 't_sex', '男', '1'),
(9006, null, 't_sex', '女', '2');

insert into form_prop_config (id, prop_code, prop_name, html_type, depend_class, depend_field, value_depend_class, value_depend_field, prop_source, prop_level, prop_status, gmt_create) values
(9001, 'userName', '姓名', 'input', 'objectPathProcessor', '$.data.name', null, null, 'custom', '1', '01', '2026-01-02'),
(9002, 'area', '地区', 'select', 'objectPathProcessor', '$.data.area', 'systemDictDataProcessor', 't_area', 'custom', '1', '01', '2026-01-02'),
(9003, 'sex', '性别', 'text', 'objectPathProcessor', '$.data.sex', 'dictValueToLabelProcessor', 't_sex', 'custom', '1', '01', '2026-01-02'),
(9004, 'goodsName', '商品名称', 'text', 'arrayPathProcessor', '$.data.goods[*].name', null, null, 'custom', '1', '01', '2026-01-02'),
(9005, 'goodsNum', '商品数量', 'text', 'arrayPathProcessor', '$.data.goods[*].num', null, null, 'custom', '1', '01', '2026-01-02'),
(9006, 'COLOR', '颜色', 'select', 'goodsPathProcessor', '$.data.color', 'goodsDictDataProcessor', 'COLOR', 'good', '1', '01', '2026-01-02');

insert into form_module (id, module_code, module_name, module_level, module_status, gmt_create) values
(9001, 'baseInfo', '基本信息', '1', '01', '2026-01-03'),
(9002, 'provinceHidden', '省份隐藏模块', '1', '01', '2026-01-03'),
(9003, 'provinceShown', '省份显示模块', '1', '01', '2026-01-03'),
(9004, 'container', '容器模块', '1', '01', '2026-01-03'),
(9005, 'childInfo', '子模块', '1', '01', '2026-01-03'),
(9006, 'goodsTable', '商品列表', '1', '01', '2026-01-03'),
(9007, 'goodsAttr', '商品属性', '1', '01', '2026-01-03');

insert into form_template (id, tmpl_code, tmpl_name, tmpl_level, tmpl_status, gmt_create) values
(9001, 'T_TEST_VIEW', '测试视图', '1', '01', '2026-01-04'),
(9002, 'T_TEST_GOODS', '商品视图', '1', '01', '2026-01-04');

insert into form_template_module_rel (id, tmpl_id, module_id, parent_module, sequence, factors, class_name) values
(9001, 9001, 9001, '', 1, null, 'commonModuleProcessor'),
(9002, 9001, 9002, '', 2, '!9001', 'commonModuleProcessor'),
(9003, 9001, 9003, '', 3, '9001|9002', 'commonModuleProcessor'),
(9004, 9001, 9004, '', 4, null, 'noElementModuleProcessor'),
(9005, 9001, 9005, '9004', 1, null, 'commonModuleProcessor'),
(9006, 9001, 9006, '', 5, null, 'tableListModuleProcessor'),
(9007, 9002, 9007, '', 1, null, 'commonModuleProcessor');

insert into form_module_prop_rel (id, module_id, prop_id, sequence, layout) values
(9001, 9001, 9001, 1, '12'),
(9002, 9001, 9002, 2, '12'),
(9003, 9001, 9003, 3, '12'),
(9004, 9005, 9001, 1, '6'),
(9005, 9006, 9004, 1, '12'),
(9006, 9006, 9005, 2, '12'),
(9007, 9007, 9006, 1, '12');

insert into form_factor (id, class_name) values
(9001, 'com.cydavio.engine.form.processor.build.factor.ProvinceFactorProcessor'),
(9002, 'com.cydavio.engine.form.processor.build.factor.ProvinceFactorProcessor');

insert into form_factor_ref (id, factor_id, rel_id, factor_type, factor_values) values
(9001, 9001, 9002, 'module', '32'),
(9002, 9001, 9003, 'module', '32'),
(9003, 9002, 9003, 'module', '11');

insert into form_scene (id, scene_code, scene_name, service_type_code, category_code, scene_level, scene_status, gmt_create) values
(9001, 'S_TEST', '测试场景', 'ST_TEST', 'C_TEST', '1', '01', '2026-01-05');

insert into form_scene_page_rel (id, scene_id, tmpl_id) values (9001, 9001, 9001);
