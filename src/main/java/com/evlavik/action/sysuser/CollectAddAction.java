/*
 * Adds or removes a member's favourite merchant. doBusiness reads the type field: "0" builds a new
 * record through initParam and inserts it, and any other value deletes the record matching the
 * member's record id and merchant id. Success codes are set before the login check, and the DAO
 * time is logged afterwards.
 */
package com.evlavik.action.sysuser;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.MemberDao;
import com.evlavik.model.db.MemberCollectModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.member.CollectAddRequestObject;
import com.evlavik.model.request.member.CollectAddRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

/**
 * 移动端收藏
 */
public class CollectAddAction extends BaseAction<CollectAddRequestObject> {
	
  @Override
  protected void doBusiness(CollectAddRequestObject request, ResponseBaseObject response) {
    response.setErrorCode(AppErrorCode.SUCCESS.getCode());
    response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
     isLoginValid(request);
     long timeBegin = System.currentTimeMillis();
     // Only the exact string "0" inserts; "1", "2" or any other non-blank type falls through to
     // deletion.
     if(StringUtils.equals(request.getParam().getType(), "0")){
    	 //新增
    	 MemberDao.addMemberCollect(initParam(request.getParam()));
     }else{
    	 // The delete model carries just the member and merchant ids, so matching is by that pair.
    	 MemberCollectModel model = new MemberCollectModel();
    	 model.setMemberid(request.getParam().getRecordId());
    	 model.setMerchantid(request.getParam().getMerchantId());
    	 MemberDao.delMemberCollect(model);
     }
    
     log.setDbTimeUsed("" + (System.currentTimeMillis() - timeBegin));
   
  }
  
  /**
   * Fills a fresh record with a random UUID as id, the current time as creation date, deleted flag
   * "0", and the member and merchant ids from the request.
   */
  private MemberCollectModel initParam(CollectAddRequestParam param){
	  MemberCollectModel model = new MemberCollectModel();
	  model.setId(UUID.randomUUID().toString());
	  model.setCreatedate(new Date());
	  model.setIsdeleted("0");
	  model.setMemberid(param.getRecordId());
	  model.setMerchantid(param.getMerchantId());
	return model;
	  
  }


  @Override
  protected Class<? extends RequestBaseObject> getRequestObject() {
    return CollectAddRequestObject.class;
  }

  @Override
  protected ResponseBaseObject getResponseObject() {
    return new ResponseBaseObject();
  }

  @Override
  protected boolean isAppRequestValid(CollectAddRequestObject request) {
    // Type, merchant id and record id must all be non-blank, along with device number, platform
    // and version.
    return !(request == null || request.getParam() == null
    		|| StringUtils.isBlank(request.getParam().getType()) 
    		|| StringUtils.isBlank(request.getParam().getMerchantId())
    		|| StringUtils.isBlank(request.getParam().getRecordId()) 
        || StringUtils.isBlank(request.getAppDeviceNumber())
        || StringUtils.isBlank(request.getPlatform()) || StringUtils.isBlank(request.getVersion())
    );
  }

}
