-- Tables of the arthall interface (MariaDB/MySQL). Column names are the property names of the
-- com.evlavik.model.db models, and values computed by joins (token, distance_um, areaStr, ...) are
-- SQL aliases, not columns.
SET NAMES utf8mb4;

DROP TABLE IF EXISTS member;
CREATE TABLE member (
  id varchar(36) NOT NULL,
  username varchar(50) NOT NULL,
  password varchar(64) DEFAULT NULL,
  name varchar(100) DEFAULT NULL,
  headimg varchar(255) DEFAULT NULL,
  status char(1) DEFAULT '1',
  type char(1) DEFAULT '1',
  isdeleted char(1) DEFAULT '0',
  isShareDiscount char(1) DEFAULT '0',
  createdate datetime DEFAULT NULL,
  editedate datetime DEFAULT NULL,
  PRIMARY KEY (id),
  UNIQUE KEY uk_member_username (username)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS member_token;
CREATE TABLE member_token (
  id varchar(36) NOT NULL,
  token varchar(100) DEFAULT NULL,
  member_id varchar(36) DEFAULT NULL,
  create_time datetime DEFAULT NULL,
  PRIMARY KEY (id),
  KEY idx_member_token_member (member_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS member_discount;
CREATE TABLE member_discount (
  id varchar(36) NOT NULL,
  createdate datetime DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  memberid varchar(36) DEFAULT NULL,
  title varchar(100) DEFAULT NULL,
  status char(1) DEFAULT '0',
  fullmoney decimal(10,2) DEFAULT NULL,
  price decimal(10,2) DEFAULT NULL,
  code varchar(32) DEFAULT NULL,
  obtainway char(1) DEFAULT NULL,
  cancelmemberid varchar(36) DEFAULT NULL,
  usedate datetime DEFAULT NULL,
  PRIMARY KEY (id),
  KEY idx_member_discount_code (code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS member_search;
CREATE TABLE member_search (
  id varchar(36) NOT NULL,
  createdate datetime(3) DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  memberid varchar(36) DEFAULT NULL,
  keyword varchar(100) DEFAULT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS member_signup;
CREATE TABLE member_signup (
  id varchar(36) NOT NULL,
  createdate datetime DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  creator varchar(36) DEFAULT NULL,
  merchantid varchar(36) DEFAULT NULL,
  name varchar(100) DEFAULT NULL,
  phone varchar(20) DEFAULT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS member_collect;
CREATE TABLE member_collect (
  id varchar(36) NOT NULL,
  createdate datetime DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  memberid varchar(36) DEFAULT NULL,
  merchantid varchar(36) DEFAULT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchant;
CREATE TABLE merchant (
  id varchar(36) NOT NULL,
  name varchar(100) DEFAULT NULL,
  imgurl varchar(255) DEFAULT NULL,
  addrress varchar(255) DEFAULT NULL,
  latitude varchar(32) DEFAULT NULL,
  longitude varchar(32) DEFAULT NULL,
  phone varchar(20) DEFAULT NULL,
  memberid varchar(36) DEFAULT NULL,
  applystatus char(1) DEFAULT '0',
  status char(1) DEFAULT '1',
  reason varchar(255) DEFAULT NULL,
  type char(1) DEFAULT NULL,
  isUpload char(1) DEFAULT '0',
  todaybrowse int DEFAULT 0,
  totalbrowse int DEFAULT 0,
  createdate datetime DEFAULT NULL,
  editedate datetime DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  PRIMARY KEY (id),
  KEY idx_merchant_member (memberid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchant_detail;
CREATE TABLE merchant_detail (
  id varchar(36) NOT NULL,
  merchantid varchar(36) DEFAULT NULL,
  detailimg varchar(255) DEFAULT NULL,
  sortnum int DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchant_affiche;
CREATE TABLE merchant_affiche (
  id varchar(36) NOT NULL,
  type char(1) DEFAULT NULL,
  imgurl varchar(255) DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchant_business;
CREATE TABLE merchant_business (
  id varchar(36) NOT NULL,
  createdate datetime DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  merchantid varchar(36) DEFAULT NULL,
  businessid varchar(36) DEFAULT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchant_course;
CREATE TABLE merchant_course (
  id varchar(36) NOT NULL,
  createdate datetime DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  merchantid varchar(36) DEFAULT NULL,
  courseid varchar(36) DEFAULT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchant_recommend;
CREATE TABLE merchant_recommend (
  id varchar(36) NOT NULL,
  creator varchar(36) DEFAULT NULL,
  createdate datetime DEFAULT NULL,
  editor varchar(36) DEFAULT NULL,
  editedate datetime DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  merchantid varchar(36) DEFAULT NULL,
  showaddress char(1) DEFAULT NULL,
  areaid varchar(36) DEFAULT NULL,
  isrecommend char(1) DEFAULT '0',
  sortnum int DEFAULT NULL,
  selfid int NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id),
  UNIQUE KEY uk_merchant_recommend_selfid (selfid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS course_classify;
CREATE TABLE course_classify (
  id varchar(36) NOT NULL,
  name varchar(100) DEFAULT NULL,
  parent_id varchar(36) DEFAULT '0',
  classifyimg varchar(255) DEFAULT NULL,
  sortnum int DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS business_area;
CREATE TABLE business_area (
  id varchar(36) NOT NULL,
  name varchar(100) DEFAULT NULL,
  areaid varchar(36) DEFAULT NULL,
  sortnum int DEFAULT NULL,
  createdate datetime DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS areas;
CREATE TABLE areas (
  id varchar(36) NOT NULL,
  name varchar(100) DEFAULT NULL,
  parentid varchar(36) DEFAULT NULL,
  code varchar(20) DEFAULT NULL,
  type char(1) DEFAULT NULL,
  PRIMARY KEY (id),
  KEY idx_areas_code (code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS banner;
CREATE TABLE banner (
  id varchar(36) NOT NULL,
  title varchar(100) DEFAULT NULL,
  content text,
  imgurl varchar(255) DEFAULT NULL,
  type char(1) DEFAULT NULL,
  createdate datetime DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS banner_recommend;
CREATE TABLE banner_recommend (
  id varchar(36) NOT NULL,
  creator varchar(36) DEFAULT NULL,
  createdate datetime DEFAULT NULL,
  editor varchar(36) DEFAULT NULL,
  editedate datetime DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  bannerid varchar(36) DEFAULT NULL,
  areaid varchar(36) DEFAULT NULL,
  sortnum int DEFAULT NULL,
  selfid int NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id),
  UNIQUE KEY uk_banner_recommend_selfid (selfid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS notice;
CREATE TABLE notice (
  id varchar(36) NOT NULL,
  createdate datetime DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  pushobject char(1) DEFAULT NULL,
  title varchar(100) DEFAULT NULL,
  content varchar(1000) DEFAULT NULL,
  type char(1) DEFAULT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS notice_user;
CREATE TABLE notice_user (
  id varchar(36) NOT NULL,
  createdate datetime DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  memberid varchar(36) DEFAULT NULL,
  noticeid varchar(36) DEFAULT NULL,
  status char(1) DEFAULT '0',
  PRIMARY KEY (id),
  KEY idx_notice_user_member (memberid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS smsrecord;
CREATE TABLE smsrecord (
  id varchar(36) NOT NULL,
  phone varchar(20) DEFAULT NULL,
  captcha varchar(10) DEFAULT NULL,
  content varchar(500) DEFAULT NULL,
  type char(1) DEFAULT NULL,
  status char(1) NOT NULL DEFAULT '0',
  createdate datetime(3) DEFAULT NULL, -- milliseconds: the check takes the newest code, even of two sent in one second
  PRIMARY KEY (id),
  KEY idx_smsrecord_phone (phone)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS complain;
CREATE TABLE complain (
  id varchar(36) NOT NULL,
  createdate datetime DEFAULT NULL,
  isdeleted char(1) DEFAULT '0',
  memberid varchar(36) DEFAULT NULL,
  name varchar(100) DEFAULT NULL,
  content varchar(1000) DEFAULT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS dictionary;
CREATE TABLE dictionary (
  code varchar(50) NOT NULL,
  val text,
  PRIMARY KEY (code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS app_version;
CREATE TABLE app_version (
  id varchar(36) NOT NULL,
  plat char(1) DEFAULT NULL,
  versionnum varchar(20) DEFAULT NULL,
  type char(1) DEFAULT '0',
  info varchar(500) DEFAULT NULL,
  addr varchar(255) DEFAULT NULL,
  createdate datetime DEFAULT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
