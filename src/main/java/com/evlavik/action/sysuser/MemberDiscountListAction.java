/*
 * Lists a member's discounts. After the login check, doBusiness passes the whole request parameter
 * to MemberDao.queryDiscountListByParam, and buildSuccessResponse copies each row into a response
 * item. It turns the amounts into strings and adds the use date only for status "1" rows. The
 * logged DB time includes building the response.
 */
package com.evlavik.action.sysuser;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.DateUtil;
import com.evlavik.dao.MemberDao;
import com.evlavik.model.db.MemberDiscountModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.member.MemberDiscountListRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.member.MemberDiscountListResponseObject;
import com.evlavik.model.response.member.MemberDiscountListResponseParam;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MemberDiscountListAction extends BaseAction<MemberDiscountListRequestObject> {

  @Override
  protected void doBusiness(MemberDiscountListRequestObject request, ResponseBaseObject response) {
	  MemberDiscountListResponseObject baseRes = (MemberDiscountListResponseObject) response;
	  baseRes.setErrorCode(AppErrorCode.SUCCESS.getCode());
	  baseRes.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
	  isLoginValid(request);
    long timeBegin = System.currentTimeMillis();
    
    List<MemberDiscountModel> pageData = MemberDao.queryDiscountListByParam(request.getParam());
    
    buildSuccessResponse(baseRes, pageData);
    log.setDbTimeUsed("" + (System.currentTimeMillis() - timeBegin));
    
    
  }

  private void buildSuccessResponse(MemberDiscountListResponseObject response,
		  List<MemberDiscountModel> pageData) {
	  // Data is never null: a null or empty result gives an empty list.
	  List<MemberDiscountListResponseParam> data = new ArrayList<>();
	  if(pageData!=null && pageData.size()>0){
		  for(MemberDiscountModel model :  pageData){
			  MemberDiscountListResponseParam param = new MemberDiscountListResponseParam();
			  param.setTitle(model.getTitle());
			  param.setCode(model.getCode());
			  // Price and the full-money threshold are sent as strings built by concatenation with
			  // "".
			  param.setPrice(model.getPrice()+"");
			  param.setFullMoney(model.getFullmoney()+"");
			  // The use date is filled only when the discount status is "1"; other rows leave it
			  // unset.
			  if(StringUtils.equals(model.getStatus(),"1"))
			  param.setUsedate(DateUtil.getDateLong(model.getUsedate()));
			  data.add(param);
		  }
	  }
	  response.setData(data);
}

@Override
  protected Class<? extends RequestBaseObject> getRequestObject() {
    return MemberDiscountListRequestObject.class;
  }

  @Override
  protected ResponseBaseObject getResponseObject() {
    return new MemberDiscountListResponseObject();
  }

  @Override
  protected boolean isAppRequestValid(MemberDiscountListRequestObject request) {
    // Status and record id are required, as are device number, platform and version; the status
    // goes to the query with the rest of the parameter.
    return !(request == null || request.getParam() == null|| 
    		StringUtils.isBlank(request.getParam().getStatus()) || 
    		StringUtils.isBlank(request.getParam().getRecordId()) ||
    		StringUtils.isBlank(request.getAppDeviceNumber()) || 
    		StringUtils.isBlank(request.getPlatform())|| 
    		StringUtils.isBlank(request.getVersion()));
  }


}
