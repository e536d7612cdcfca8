/*
 * Sends a verification code to the phone of the logged-in member rather than to a number taken
 * from the request. isLoginValid supplies the member, and its username serves as the phone.
 * buildInsertParam makes the record, the request type "0" or "1" is mapped to a stored type, then
 * the record is inserted and the text sent. validDbResult turns the insert row count into a
 * ServiceException carrying either the success or the failure code. Every ServiceException is
 * rethrown with its code and message unchanged.
 */
package com.evlavik.action.smsrecord;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.DateUtil;
import com.evlavik.common.emay.demo.EmaySendsmsClient;
import com.evlavik.dao.smsrecord.SmsrecordDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.MemberModel;
import com.evlavik.model.db.SmsrecordModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.smsrecord.SmsrecordAddByIdRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

import lombok.SneakyThrows;

import org.apache.commons.lang.StringUtils;

/**
 * 向登录用户发送验证码
 *
 */
public class SmsrecordAddByIdAction extends BaseAction<SmsrecordAddByIdRequestObject> {


    @SneakyThrows
    @Override
    protected void doBusiness(SmsrecordAddByIdRequestObject requestObject, ResponseBaseObject response) {

        response.setErrorCode(AppErrorCode.SUCCESS.getCode());
        response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());



        long startTime = System.currentTimeMillis();


        // The returned member is used here: its username becomes the phone number for both the
        // record and the SMS.
        MemberModel member = isLoginValid(requestObject);

        int dbResult = 0;
        try {

            SmsrecordModel model = buildInsertParam(requestObject , "【示例平台】您的短信验证码为${code}，有效期为3分钟，请尽快验证！",member.getUsername());

            // Validation admits only "0" and "1", so exactly one mapping applies: "0" stores type
            // "5" and "1" stores type "3".
            if(StringUtils.equals(requestObject.getParam().getType() , "0")){
                model.setType("5");
            }
            if(StringUtils.equals(requestObject.getParam().getType() , "1")){
                model.setType("3");
            }
            // The row count from the insert is kept for validDbResult, which runs only after the
            // send succeeds.
            dbResult = SmsrecordDao.add(model);
            //============执行添短信数据表操作end==============================================================
            try {
                EmaySendsmsClient.sendTextSMS(member.getUsername(), model.getContent());
            } catch (Exception e) {
                // A send error throws SMSRECORDBYID_ADD_ERROR before validDbResult is reached, so
                // a failed send reports that code even when the insert succeeded.
                throw new ServiceException(AppErrorCode.SMSRECORDBYID_ADD_ERROR, AppErrorCode.SMSRECORDBYID_ADD_ERROR.getErrMsg());
            }
            //============执行判断数据库操作结果start===============================================================
            validDbResult(response,dbResult);
            //============执行判断数据库操作结果end=================================================================
        } catch (ServiceException se) {
            // Rethrows with the original code and message, so the code set by validDbResult or by
            // the send failure is kept.
            throw new ServiceException(se.getErrorCode(),se.getMessage());
        }
        log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - startTime));


    }

    /**
     * Reports the insert result by throwing in both branches. A positive count, for example 1,
     * throws with SUCCESS, and 0 or less throws SMSRECORDBYID_ADD_ERROR. The response parameter is
     * not touched.
     */
    private void validDbResult(ResponseBaseObject responseObject, int dbResult) throws ServiceException {

        if(dbResult>0){
            throw new ServiceException(AppErrorCode.SUCCESS, AppErrorCode.SUCCESS.getErrMsg());
        }else{
            throw new ServiceException(AppErrorCode.SMSRECORDBYID_ADD_ERROR, AppErrorCode.SMSRECORDBYID_ADD_ERROR.getErrMsg());
        }

    }

    //创建短信验证码对象
    private SmsrecordModel buildInsertParam(SmsrecordAddByIdRequestObject requestObject, String content,String username) {

        SmsrecordModel model = new SmsrecordModel();

        //生成短信随机验证码
        Random rand = new SecureRandom();
        // nextInt(899999) plus 100000 gives a six-digit code between 100000 and 999998.
        int randNum = rand.nextInt(899999) + 100000;

        model.setCaptcha(String.valueOf(randNum));
        // The phone comes from the username passed in, not from any field of the request.
        model.setPhone(username);
        model.setContent(content.replace("${code}",String.valueOf(randNum)));

        //-------剩余字段补充
        model.setId(UUID.randomUUID().toString());//短信id
        model.setCreatedate(DateUtil.getCurrentDate());//创建时间


        return model;
    }

    @Override
    protected Class<? extends RequestBaseObject> getRequestObject() {
        return SmsrecordAddByIdRequestObject.class;
    }

    @Override
    protected ResponseBaseObject getResponseObject() {
        return new ResponseBaseObject();
    }


    @Override
    protected boolean isAppRequestValid(SmsrecordAddByIdRequestObject appRequest) {

        boolean flag = false;

        // type must be exactly "0" or "1", and userId, token, device number, platform and version
        // must all be non-blank.
        if ( appRequest == null
                || appRequest.getParam() == null
                || StringUtils.isBlank(appRequest.getParam().getType())
                || (!StringUtils.equals(appRequest.getParam().getType() , "0") && !StringUtils.equals(appRequest.getParam().getType() , "1"))
                || StringUtils.isBlank(appRequest.getUserId())
                || StringUtils.isBlank(appRequest.getToken())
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
