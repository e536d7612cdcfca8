/*
 * Updates a member's name or head image. After the login check, doBusiness builds a MemberModel
 * from the request parameter and passes it to MemberDao.updateByModel, logging the DAO time. The
 * returned row count is ignored, and the response keeps the success code set first.
 */
package com.evlavik.action.sysuser;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.MemberDao;
import com.evlavik.model.db.MemberModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.member.MemberInfoUpdateRequestObject;
import com.evlavik.model.request.member.MemberInfoUpdateRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class MemberInfoUpdateAction extends BaseAction<MemberInfoUpdateRequestObject> {

  @Override
  protected void doBusiness(MemberInfoUpdateRequestObject request, ResponseBaseObject response) {
    response.setErrorCode(AppErrorCode.SUCCESS.getCode());
    response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
    isLoginValid(request);
    long timeBegin = System.currentTimeMillis();
    
    MemberDao.updateByModel(initMember(request.getParam()));
    log.setDbTimeUsed("" + (System.currentTimeMillis() - timeBegin));
  
  }

  
  
  /**
   * Sets id, current edit time, name and head image from the parameter regardless of the type
   * field.
   */
  private MemberModel initMember(MemberInfoUpdateRequestParam param) {
	  MemberModel model = new MemberModel();
	  // The member id comes from the parameter, not from the request's user id.
	  model.setId(param.getMemberId());
	  model.setEditedate(new Date());
	  model.setName(param.getName());
		model.setHeadimg(param.getHeadImg());
	return model;
}



  @Override
  protected Class<? extends RequestBaseObject> getRequestObject() {
    return MemberInfoUpdateRequestObject.class;
  }

  @Override
  protected ResponseBaseObject getResponseObject() {
    return new ResponseBaseObject();
  }

  @Override
  protected boolean isAppRequestValid(MemberInfoUpdateRequestObject request) {
    // Type "0" requires a head image and any other type requires a name; user id, member id,
    // device number, platform and version are always required.
    return !(request == null || request.getParam() == null
    		|| StringUtils.isBlank(request.getUserId()) 
    		|| StringUtils.isBlank(request.getParam().getMemberId())
    		|| StringUtils.isBlank(request.getParam().getType())||  
    		( StringUtils.equals(request.getParam().getType(),"0")?
    				(StringUtils.isBlank(request.getParam().getHeadImg())):
    					(StringUtils.isBlank(request.getParam().getName())))
    		|| StringUtils.isBlank(request.getAppDeviceNumber()) 
        || StringUtils.isBlank(request.getPlatform()) || StringUtils.isBlank(request.getVersion()));
  }


}
