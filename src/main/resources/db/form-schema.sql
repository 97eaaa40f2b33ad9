-- 表单引擎表结构（不存在时创建）

create table if not exists form_template (
  id            bigint(20)    not null auto_increment comment '自增标识',
  tmpl_code     varchar(64)   default null comment '模板编码',
  tmpl_name     varchar(128)  default null comment '模板名称',
  tmpl_level    varchar(16)   default null comment '模板版本',
  tmpl_status   varchar(4)    default null comment '模板状态 01新建 02发布 03删除',
  remark        varchar(500)  default null comment '备注',
  gmt_create    datetime      default null comment '创建时间',
  primary key (id)
) engine=innodb default charset=utf8mb4 comment='页面模板';

create table if not exists form_module (
  id            bigint(20)    not null auto_increment comment '自增标识',
  module_code   varchar(64)   default null comment '组件编码',
  module_name   varchar(128)  default null comment '组件名称',
  module_level  varchar(16)   default null comment '组件版本',
  module_status varchar(4)    default null comment '组件状态 01新建 02发布 03删除',
  remark        varchar(500)  default null comment '备注',
  gmt_create    datetime      default null comment '创建时间',
  primary key (id)
) engine=innodb default charset=utf8mb4 comment='业务组件';

create table if not exists form_prop_config (
  id                  bigint(20)    not null auto_increment comment '自增标识',
  prop_code           varchar(64)   default null comment '属性编码',
  prop_name           varchar(128)  default null comment '属性名称',
  html_type           varchar(32)   default null comment '默认html类型',
  html_deal_code      varchar(64)   default null comment '前端动态响应事件编码',
  check_rule          varchar(1000) default null comment '校验规则json',
  depend_class        varchar(128)  default null comment '依赖类名',
  depend_field        varchar(500)  default null comment '依赖类对应列',
  value_depend_class  varchar(128)  default null comment '页面值的依赖类名',
  value_depend_field  varchar(500)  default null comment '页面值的依赖类对应列',
  default_value       varchar(500)  default null comment '默认值',
  lay_out_type        varchar(32)   default null comment '元素特殊展示类型',
  prop_source         varchar(32)   default null comment '属性来源',
  prop_level          varchar(16)   default null comment '属性版本',
  prop_status         varchar(4)    default null comment '属性状态 01新建 02发布 03删除',
  remark              varchar(500)  default null comment '备注',
  gmt_create          datetime      default null comment '创建时间',
  primary key (id)
) engine=innodb default charset=utf8mb4 comment='属性配置';

alter table form_prop_config add column if not exists rw_tag varchar(32) default null comment '默认读写标志' after lay_out_type;

create table if not exists form_template_module_rel (
  id                bigint(20)    not null auto_increment comment '自增标识',
  tmpl_id           bigint(20)    default null comment '模板id',
  module_id         bigint(20)    default null comment '组件id',
  parent_module     varchar(32)   default null comment '上级组件id，顶层为空',
  sequence          int(11)       default null comment '顺序',
  factors           varchar(500)  default null comment '影响因素表达式',
  class_name        varchar(128)  default null comment '组件处理类',
  receipt_rel_code  varchar(64)   default null comment '跳转关联编码',
  receipt_rel_url   varchar(500)  default null comment '跳转关联地址',
  module_name       varchar(128)  default null comment '组件显示名称',
  view_code         varchar(64)   default null comment '视图编码',
  deal_type         varchar(32)   default null comment '处理类型',
  primary key (id)
) engine=innodb default charset=utf8mb4 comment='模板与组件关联';

create table if not exists form_module_prop_rel (
  id            bigint(20)    not null auto_increment comment '自增标识',
  module_id     bigint(20)    default null comment '组件id',
  prop_id       bigint(20)    default null comment '属性id',
  sequence      int(11)       default null comment '顺序',
  layout        varchar(8)    default null comment '行列排版',
  hint_msg      varchar(256)  default null comment '提示信息',
  custom_html   varchar(1000) default null comment '定制显示html',
  rw_tag        varchar(16)   default null comment '读写标签',
  html_type     varchar(32)   default null comment '个性html类型',
  linkage_rule  varchar(1000) default null comment '联动规则',
  check_rule    varchar(1000) default null comment '个性校验规则json',
  factors       varchar(500)  default null comment '影响因素表达式',
  lay_out_type  varchar(32)   default null comment '元素特殊展示类型',
  remark        varchar(500)  default null comment '备注',
  gmt_create    datetime      default null comment '创建时间',
  gmt_modified  datetime      default null comment '最后修改时间',
  primary key (id)
) engine=innodb default charset=utf8mb4 comment='组件与属性关联';

create table if not exists form_factor (
  id          bigint(20)    not null auto_increment comment '影响因素id',
  class_name  varchar(256)  default null comment '影响因素处理类（全限定名）',
  remark      varchar(500)  default null comment '备注',
  primary key (id)
) engine=innodb default charset=utf8mb4 comment='影响因素';

create table if not exists form_factor_ref (
  id             bigint(20)    not null auto_increment comment '自增标识',
  factor_id      bigint(20)    default null comment '影响因素id',
  rel_id         bigint(20)    default null comment '关联标识',
  factor_type    varchar(16)   default null comment '影响因素类型 module/prop',
  factor_values  varchar(1000) default null comment '影响因素配置值，逗号分隔',
  primary key (id)
) engine=innodb default charset=utf8mb4 comment='影响因素关联';

create table if not exists form_scene (
  id                 bigint(20)    not null auto_increment comment '自增标识',
  scene_code         varchar(64)   default null comment '场景编码',
  scene_name         varchar(128)  default null comment '场景名称',
  service_type_code  varchar(64)   default null comment '业务类型编码',
  category_code      varchar(64)   default null comment '目录编码',
  scene_level        varchar(16)   default null comment '场景版本',
  scene_status       varchar(4)    default null comment '场景状态 01新建 02发布 03删除',
  remark             varchar(500)  default null comment '备注',
  gmt_create         datetime      default null comment '创建时间',
  primary key (id)
) engine=innodb default charset=utf8mb4 comment='业务场景';

create table if not exists form_scene_page_rel (
  id        bigint(20)  not null auto_increment comment '自增标识',
  scene_id  bigint(20)  default null comment '场景id',
  tmpl_id   bigint(20)  default null comment '模板id',
  primary key (id)
) engine=innodb default charset=utf8mb4 comment='场景与页面关联';

create table if not exists sys_dict_data (
  dict_code    bigint(20)    not null auto_increment comment '字典编码',
  parent_code  bigint(20)    default null comment '上级字典编码',
  dict_type    varchar(100)  default null comment '字典类型',
  dict_label   varchar(100)  default null comment '字典标签',
  dict_value   varchar(100)  default null comment '字典键值',
  primary key (dict_code)
) engine=innodb default charset=utf8mb4 comment='字典数据';
