/*
 * Returns one member's profile. doBusiness runs the login check, loads the member by the memberId
 * in the request parameter and hands it to buildSuccessResponse. That method fills id, username,
 * name, avatar URL, share-discount flag and registration date. When no member is found, the
 * response still carries an empty parameter object rather than null data.
 */
package com.evlavik.action.sysuser;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.common.DateUtil;
import com.evlavik.dao.MemberDao;
import com.evlavik.dao.common.DictionaryDao;
import com.evlavik.model.db.MemberModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.member.MemberInfoRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.member.MemberInfoResponseObject;
import com.evlavik.model.response.member.MemberInfoResponseParam;

import org.apache.commons.lang.StringUtils;

/**
 * 查詢會員信息
 */
public class MemberInfoAction extends BaseAction<MemberInfoRequestObject> {

  @Override
  protected void doBusiness(MemberInfoRequestObject request, ResponseBaseObject response) {
    MemberInfoResponseObject memberInfoResponse = (MemberInfoResponseObject) response;
    memberInfoResponse.setErrorCode(AppErrorCode.SUCCESS.getCode());
    memberInfoResponse.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
    isLoginValid(request);
    long timeBegin = System.currentTimeMillis();
    buildSuccessResponse(memberInfoResponse,
        MemberDao.queryById(request.getParam().getMemberId()));
    log.setDbTimeUsed("" + (System.currentTimeMillis() - timeBegin));
  
  }

  private void buildSuccessResponse(MemberInfoResponseObject memberInfoResponseObject,
      MemberModel userInfo) {
    MemberInfoResponseParam param = new MemberInfoResponseParam();
    if(userInfo != null){
    	param.setRecordId(userInfo.getId());
        param.setUsername(userInfo.getUsername());
        param.setName(userInfo.getName());

        // The avatar base path is the RESOURCE_PATH value followed by the MEMBER_IMG value from
        // the dictionary; both lookups run for every member found.
        String  imgPath = DictionaryDao.queryByCode("RESOURCE_PATH").getVal()+DictionaryDao.queryByCode("MEMBER_IMG").getVal();
        
        param.setHeadImg(Constant.initImg(userInfo.getHeadimg(), imgPath));
        param.setIsShareDiscount(userInfo.getIsShareDiscount());
        // The registration date comes from the member's creation date via DateUtil.getDateLong.
        param.setRegDate(DateUtil.getDateLong(userInfo.getCreatedate()));
    }

    memberInfoResponseObject.setData(param);
  }

  @Override
  protected Class<? extends RequestBaseObject> getRequestObject() {
    return MemberInfoRequestObject.class;
  }

  @Override
  protected ResponseBaseObject getResponseObject() {
    return new MemberInfoResponseObject();
  }

  @Override
  protected boolean isAppRequestValid(MemberInfoRequestObject request) {
    // User id and member id must both be non-blank, along with device number, platform and
    // version.
    return !(request == null || request.getParam() == null
    		|| StringUtils.isBlank(request.getUserId()) 
    		|| StringUtils.isBlank(request.getParam().getMemberId())
    		|| StringUtils.isBlank(request.getAppDeviceNumber()) 
        || StringUtils.isBlank(request.getPlatform()) || StringUtils.isBlank(request.getVersion()));
  }


}
