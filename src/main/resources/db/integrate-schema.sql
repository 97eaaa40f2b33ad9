-- 报文集成表结构（不存在时创建）

create table if not exists engine_api (
  engine_api_id            varchar(32)   not null comment '接口ID',
  engine_api_url           varchar(500)  default null comment '接口url',
  engine_api_name          varchar(128)  default null comment '接口名称',
  engine_api_sys_type      varchar(64)   default null comment '接口对应系统编码',
  engine_api_method        varchar(16)   default null comment '接口提交方式',
  engine_api_content_type  varchar(64)   default null comment '接口body类型',
  primary key (engine_api_id)
) engine=innodb default charset=utf8mb4 comment='接口';

create table if not exists engine_message (
  engine_message_id    varchar(32)   not null comment '报文ID',
  engine_message_code  varchar(64)   default null comment '报文编码',
  engine_message_name  varchar(128)  default null comment '报文名称',
  engine_api_id        varchar(32)   default null comment '接口ID',
  engine_message_type  int(11)       default null comment '报文类型',
  create_time          datetime      default null comment '创建时间',
  create_user_id       varchar(64)   default null comment '创建人',
  modify_time          datetime      default null comment '修改时间',
  default_or_not       int(11)       default null comment '是否默认报文',
  primary key (engine_message_id)
) engine=innodb default charset=utf8mb4 comment='报文';

create table if not exists engine_message_attrs (
  message_attrs_id         varchar(32)   not null comment '字段ID',
  engine_message_id        varchar(32)   default null comment '报文ID',
  message_attrs_code       varchar(128)  default null comment '字段编号',
  message_attrs_name       varchar(128)  default null comment '字段名称',
  message_attrs_type       varchar(16)   default null comment '字段类型',
  parent_message_attrs_id  varchar(32)   default null comment '上级字段ID',
  sequence                 int(11)       default null comment '字段顺序',
  prop_id                  bigint(20)    default null comment '属性id',
  primary key (message_attrs_id)
) engine=innodb default charset=utf8mb4 comment='报文字段';

create table if not exists engine_message_trans (
  engine_message_trans_id       varchar(32)   not null comment '转换ID',
  source_engine_message_id      varchar(32)   default null comment '源报文ID',
  convert_engine_message_id     varchar(32)   default null comment '目标报文ID',
  engine_message_trans_factors  varchar(500)  default null comment '转换影响因素',
  engine_message_trans_type     int(11)       default null comment '转换类型',
  create_time                   datetime      default null comment '创建时间',
  create_user_id                varchar(64)   default null comment '创建人',
  modify_time                   datetime      default null comment '修改时间',
  message_trans_handler_class   varchar(128)  default null comment '转换处理器',
  primary key (engine_message_trans_id)
) engine=innodb default charset=utf8mb4 comment='报文转换';

create table if not exists engine_message_trans_attrs (
  message_trans_attrs_id     varchar(32)   not null comment '转换字段ID',
  engine_message_trans_id    varchar(32)   default null comment '转换ID',
  source_message_attrs_id    varchar(32)   default null comment '源字段ID',
  convert_message_attrs_id   varchar(32)   default null comment '目标字段ID',
  trans_attrs_handler_class  varchar(128)  default null comment '转换处理器',
  convert_full_path          varchar(500)  default null comment '转换字段全路径',
  trans_depend_field         varchar(128)  default null comment '依赖字段',
  attach_attrs_code          varchar(128)  default null comment '附着字段',
  primary key (message_trans_attrs_id)
) engine=innodb default charset=utf8mb4 comment='报文转换字段';
