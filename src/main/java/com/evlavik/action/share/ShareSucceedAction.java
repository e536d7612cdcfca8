/*
 * Grants a logged-in member two platform coupons after a share. doBusiness looks the member up by
 * the request's userId. When the member's share-discount flag is "0", it builds the coupons with
 * initMemberDiscount and stores them through MemberDao in one batch call. Any other flag value,
 * null included, grants nothing, and the response carries only the success code.
 */
package com.evlavik.action.share;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.RandomUtil;
import com.evlavik.dao.MemberDao;
import com.evlavik.model.db.MemberDiscountModel;
import com.evlavik.model.db.MemberModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.share.ShareSucceedRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

/**
 * 分享成功后赠送优惠券
 *
 */
public class ShareSucceedAction extends BaseAction<ShareSucceedRequestObject> {


	@Override
	protected void doBusiness(ShareSucceedRequestObject requestObject,ResponseBaseObject response) {
		response.setErrorCode(AppErrorCode.SUCCESS.getCode());
		response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());


        isLoginValid(requestObject);

        long startTime = System.currentTimeMillis();
        String memberId = requestObject.getUserId();
        // The member id comes from userId, not from param.recordId, even though validation
        // requires recordId. The member row must exist, because member is dereferenced without a
        // null check.
        MemberModel member = MemberDao.queryById(memberId);
        if(StringUtils.equals(member.getIsShareDiscount(),"0")){
            List< MemberDiscountModel > list = initMemberDiscount(memberId);//初始化优惠
            MemberDao.batchAddDiscount(list,memberId);//赠送优惠券
        }


        log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - startTime));

	}
    //初始化优惠券
    private List< MemberDiscountModel > initMemberDiscount(String recordId) {
        // Builds exactly two coupons that differ only in id and code. Each one has the shown
        // title, fullmoney 1000, price 100, status "0", isdeleted "0" and obtainway "1", and is
        // owned by the given member id.
        List< MemberDiscountModel > list = new ArrayList<>();
        MemberDiscountModel i = null;
        for (int j = 0; j < 2; j++) {
            i = new MemberDiscountModel();
            // A fresh random UUID per coupon keeps the keys distinct within the batch.
            i.setId(UUID.randomUUID().toString());//主键，ID 随机生成uuid
            i.setCreatedate(new Date());
            i.setIsdeleted("0");
            i.setMemberid(recordId);
            i.setTitle("平台优惠券");
            i.setStatus("0");
            i.setFullmoney(1000d);
            i.setPrice(100d);
            i.setCode(RandomUtil.getRandomCode());
            i.setObtainway("1");
            list.add(i);
        }

        return list;

    }

    @Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return ShareSucceedRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new ResponseBaseObject();
	}


	@Override
	protected boolean isAppRequestValid(ShareSucceedRequestObject appRequest) {

        boolean flag = false;

        // userId, param, param.recordId, device number, platform and version must all be
        // non-blank.
        if ( appRequest == null
                || appRequest.getParam() == null
                || StringUtils.isBlank(appRequest.getUserId())
                || StringUtils.isBlank(appRequest.getParam().getRecordId())
                || StringUtils.isBlank(appRequest.getAppDeviceNumber())
                || StringUtils.isBlank(appRequest.getPlatform())
                || StringUtils.isBlank(appRequest.getVersion())) {
            flag = false;
        }else{
            flag = true;

        }


        return flag;
		
	}
	

}
