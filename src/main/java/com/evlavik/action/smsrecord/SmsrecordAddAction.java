/*
 * Sends a six-digit SMS verification code to a phone number given in the request. doBusiness looks
 * up a member by that phone and builds the record with buildInsertParam, and for type "1" it
 * refuses numbers with no member. It then inserts the record through SmsrecordDao before sending
 * the text through EmaySendsmsClient, so the stored code exists before the message goes out.
 * Failures surface as ServiceException codes, and the DB time is logged.
 */
package com.evlavik.action.smsrecord;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.DateUtil;
import com.evlavik.common.emay.demo.EmaySendsmsClient;
import com.evlavik.dao.MemberDao;
import com.evlavik.dao.smsrecord.SmsrecordDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.MemberModel;
import com.evlavik.model.db.SmsrecordModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.smsrecord.SmsrecordAddRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

import lombok.SneakyThrows;

import org.apache.commons.lang.StringUtils;

/**
 * 发送验证码
 *
 */
public class SmsrecordAddAction extends BaseAction<SmsrecordAddRequestObject> {


    @SneakyThrows
    @Override
    protected void doBusiness(SmsrecordAddRequestObject requestObject, ResponseBaseObject response) {

        response.setErrorCode(AppErrorCode.SUCCESS.getCode());
        response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());



        long startTime = System.currentTimeMillis();

        // The lookup runs for every type, but its result is consulted only when type is "1"; for
        // any other type a missing member is allowed.
        MemberModel member = MemberDao.queryByUsername(requestObject.getParam().getPhone());
        SmsrecordModel model = buildInsertParam(requestObject , "【示例应用】您的短信验证码为${code}，有效期为3分钟，请尽快验证！");
        // With type "1" the phone must belong to an existing member. An unknown phone gets
        // SMSRECORD_ADD_PHONE_ERROR, and nothing is stored or sent.
        if(StringUtils.equals(requestObject.getParam().getType() , "1")){
            if (member==null) {
                throw new ServiceException(AppErrorCode.SMSRECORD_ADD_PHONE_ERROR , AppErrorCode.SMSRECORD_ADD_PHONE_ERROR.getErrMsg());
            }
        }

        try {
            // The insert has already run when the send is tried, and a send failure does not undo
            // it here.
            SmsrecordDao.add(model);
            //============执行添短信数据表操作end==============================================================
            try {
                EmaySendsmsClient.sendTextSMS(requestObject.getParam().getPhone(), model.getContent());
            } catch (Exception e) {
                // Any send error, checked or not, becomes SMSRECORD_ADD_ERROR.
                throw new ServiceException(AppErrorCode.SMSRECORD_ADD_ERROR , AppErrorCode.SMSRECORD_ADD_ERROR.getErrMsg());
            }
        } catch (ServiceException se) {
            // Rethrows with the same code and message, covering both insert and send failures.
            throw new ServiceException(se.getErrorCode(),se.getMessage());
        }
        log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - startTime));


    }


    //创建短信验证码对象
    private SmsrecordModel buildInsertParam(SmsrecordAddRequestObject requestObject, String content) {

        SmsrecordModel model = new SmsrecordModel();


        //生成短信随机验证码
        Random rand = new SecureRandom();
        // nextInt(899999) returns 0 to 899998, so the code falls between 100000 and 999998 and
        // always has six digits. SecureRandom is used so the code cannot be predicted from earlier
        // ones.
        int randNum = rand.nextInt(899999) + 100000;

        model.setCaptcha(String.valueOf(randNum));
        model.setPhone(requestObject.getParam().getPhone());
        // Every ${code} placeholder is replaced with the same number that is stored as the
        // captcha, so the sent text matches the stored record.
        model.setContent(content.replace("${code}",String.valueOf(randNum)));

        //-------剩余字段补充
        model.setId(UUID.randomUUID().toString());//短信id
        model.setCreatedate(DateUtil.getCurrentDate());//创建时间


        return model;
    }

    @Override
    protected Class<? extends RequestBaseObject> getRequestObject() {
        return SmsrecordAddRequestObject.class;
    }

    @Override
    protected ResponseBaseObject getResponseObject() {
        return new ResponseBaseObject();
    }


    @Override
    protected boolean isAppRequestValid(SmsrecordAddRequestObject appRequest) {

        boolean flag = false;

        // Only phone, type and the client fields are required; no userId or token is checked.
        if ( appRequest == null
                || appRequest.getParam() == null
                || StringUtils.isBlank(appRequest.getParam().getPhone())
                || StringUtils.isBlank(appRequest.getParam().getType())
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
