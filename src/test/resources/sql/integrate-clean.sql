-- 报文集成测试前清空
delete from engine_api;
delete from engine_message;
delete from engine_message_attrs;
delete from engine_message_trans;
delete from engine_message_trans_attrs;
