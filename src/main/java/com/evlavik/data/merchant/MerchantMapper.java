package com.evlavik.data.merchant;

import com.evlavik.data.base.BaseMapper;
import com.evlavik.model.request.merchant.CollectMerchantListRequestParam;
import com.evlavik.model.request.merchant.MerchantListRequestParam;
import com.evlavik.model.request.merchant.SignupMerchantListRequestParam;

import java.util.List;

/**
 * Every list query is paired with a count query taking the same parameter type: first page,
 * keyword search, default, second-level classify, collected and signed-up. Keep each pair's
 * filters in step so totals match their lists. queryByName and queryMerchantByMemberId each return
 * a single merchant. MerchantModel is a type variable.
 */
public interface MerchantMapper<MerchantModel> extends BaseMapper<MerchantModel>{
	/**
	 *  查询首页商家条数
	 * @param param
	 */
	public int queryFirstPageMerchantCountByParam(MerchantListRequestParam param);
	/**
	 * 根据参数查询集合
	 * @param param
	 * @return
	 */
	public List<MerchantModel> queryFirstPageMerchantListByParam(MerchantListRequestParam param);
	
	/**
	 * 根据关键字查询条数
	 * @param param
	 */
	public int querySearcheMerchantCountByParam(MerchantListRequestParam param);
	
	/**
	 * 根据关键字查询列表
	 * @param param
	 * @return
	 */
	public List<MerchantModel> querySearcheMerchantListByParam(MerchantListRequestParam param);
	
	/**
	 * 根据参数查询更多条数
	 * @param param
	 * @return
	 */
	public int queryDefaultMerchantCountByParam(MerchantListRequestParam param);
	/**
	 * 根据参数查询更多集合
	 * @param param
	 * @return
	 */
	public List<MerchantModel> queryDefaultMerchantListByParam(MerchantListRequestParam param);
	
	/**
	 * 根据二级分类查询条数
	 * @param param
	 * @return
	 */
	public int querySecondMerchantCountByParam(MerchantListRequestParam param);
	/**
	 * 根据二级分类查询集合
	 * @param param
	 * @return
	 */
	public List<MerchantModel> querySecondMerchantListByParam(MerchantListRequestParam param);
	
	
	/**
	 * 根据参数查询收藏商户条数
	 * @param param
	 * @return
	 */
	public int queryCollectMerchantCountByParam(CollectMerchantListRequestParam param);
	/**
	 * 根据参数查询收藏商户集合
	 * @param param
	 * @return
	 */
	public List<MerchantModel> queryCollectMerchantListByParam(CollectMerchantListRequestParam param);
	
	/**
	 * 根据参数查询报名的商户条数
	 * @param param
	 * @return
	 */
	public int querySignMerchantCountByParam(SignupMerchantListRequestParam param);
	
	/**
	 * 根据参数查询报名的商户
	 * @param param
	 * @return
	 */
	public List<MerchantModel> querySignMerchantListByParam(SignupMerchantListRequestParam param);
	
	/**
	 * 根据商户名称查询商户
	 * @param name
	 * @return
	 */
	public MerchantModel queryByName(String name);
	
	/**
	 * 查询用户对应的商户
	 * @param memberId
	 * @return
	 */
	public MerchantModel queryMerchantByMemberId(String memberId);
	
	
}
