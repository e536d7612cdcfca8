/*
 * Static data-access helpers for merchants. They cover paged merchant lists with matching count
 * queries, merchant detail images, a member's own merchant, notices by type, and creating or
 * updating a merchant with its area, course and business links. Every method opens its own MyBatis
 * SqlSession from SqlSessionUtil and closes it in finally, so no state is shared between calls
 * except the request objects passed in. List methods first replace the request's page through
 * SysCode.getPager, then query and then prefix image paths with the RESOURCE_PATH and MERCHANT_IMG
 * dictionary values. Only the search, detail and add methods write, and each of them commits
 * explicitly.
 */
package com.evlavik.dao.merchant;

import com.evlavik.common.Constant;
import com.evlavik.common.SqlSessionUtil;
import com.evlavik.common.SysCode;
import com.evlavik.dao.common.DictionaryDao;
import com.evlavik.data.courseclassify.CourseClassifyMapper;
import com.evlavik.data.member.MemberMapper;
import com.evlavik.data.membersearch.MemberSearchMapper;
import com.evlavik.data.merchant.MerchantMapper;
import com.evlavik.data.merchantaffiche.MerchantAfficheMapper;
import com.evlavik.data.merchantbusiness.MerchantBusinessMapper;
import com.evlavik.data.merchantcourse.MerchantCourseMapper;
import com.evlavik.data.merchantdetail.MerchantDetailMapper;
import com.evlavik.data.merchantrecommend.MerchantRecommendMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.MemberSearchModel;
import com.evlavik.model.db.MerchantAfficheModel;
import com.evlavik.model.db.MerchantBusinessModel;
import com.evlavik.model.db.MerchantCourseModel;
import com.evlavik.model.db.MerchantDetailModel;
import com.evlavik.model.db.MerchantModel;
import com.evlavik.model.db.MerchantRecommendModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.merchant.CollectMerchantListRequestParam;
import com.evlavik.model.request.merchant.MerchantListRequestParam;
import com.evlavik.model.request.merchant.SignupMerchantListRequestParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.ibatis.session.SqlSession;

/**
 * Has no fields and only static methods, so callers never create an instance. Each list method is
 * meant to be paired with its count method, and both receive the same request object.
 */
public class MerchantDao {

	/**
	 * Returns the paged merchant list with image URLs made absolute and course classifications
	 * attached. It returns an empty list rather than null when the mapper finds nothing.
	 */
	public static List<MerchantModel> queryFirstPageMerchantListByParam(
			MerchantListRequestParam request) {
		// Starts as null so that finally can skip close() when an exception is thrown before the
		// session is opened, for example while reading pagination.
		SqlSession session = null;
		List<MerchantModel> models  = null;
		try {
			// Overwrites the page held in the request with the value SysCode.getPager derives from
			// page and rows, and the mapper receives that value. Calling a list method twice with
			// the same request applies the conversion twice, so each call needs a fresh page
			// number.
			request.getPagination().setPage(SysCode.getPager(request.getPagination().getPage(), request.getPagination().getRows()));
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper merchantMapper = session.getMapper(MerchantMapper.class);
			CourseClassifyMapper courseClassifyMapper = session.getMapper(CourseClassifyMapper.class);
			models = merchantMapper.queryFirstPageMerchantListByParam(request);
			if (models != null && models.size() > 0) {
				// Builds the image prefix once per call from two dictionary lookups, and only when
				// at least one row came back, so an empty page costs no dictionary access.
				String src = DictionaryDao.queryByCode("RESOURCE_PATH").getVal() + DictionaryDao.queryByCode("MERCHANT_IMG").getVal();
				for (MerchantModel model:models) {
					// A merchant with no image keeps a null URL instead of getting a bare prefix.
					if (model.getImgurl() != null) {
						model.setImgurl(Constant.initImg(model.getImgurl(), src));
					}
					// Runs one extra query per merchant on the page, so a page of 20 rows issues
					// 21 queries.
					List list =  courseClassifyMapper.queryListByMerchantId(model.getId());
					// An empty or null classification result leaves courseList as the mapper
					// returned it.
					if(list != null && list.size()>0) {
						model.setCourseList(list);
					}
				}
			}
		} catch (IOException e) {
			// Only IOException is wrapped, with its full stack trace as the message. Runtime
			// exceptions from the mappers propagate unchanged, and finally still closes the
			// session.
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return models == null ? new ArrayList<MerchantModel>() : models;
	}

	/**
	 * Counts rows for the same filter as the first-page list. It does not read or change
	 * pagination, so calling it before or after the list call gives the same result.
	 */
	public static int queryFirstPageMerchantCountByParam(
			MerchantListRequestParam request) {
		SqlSession session = null;
		int count = 0;
		try {
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper mapper = session.getMapper(MerchantMapper.class);
			count = mapper.queryFirstPageMerchantCountByParam(request);
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return count;
	}

	/**
	 * Follows the same page conversion, image prefixing and classification steps as the first-page
	 * list, but through the mapper's default query.
	 */
	public static List<MerchantModel> queryDefaultMerchantListByParam(
			MerchantListRequestParam request) {
		SqlSession session = null;
		List<MerchantModel> models  = null;
		try {
			request.getPagination().setPage(SysCode.getPager(request.getPagination().getPage(), request.getPagination().getRows()));
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper merchantMapper = session.getMapper(MerchantMapper.class);
			CourseClassifyMapper courseClassifyMapper = session.getMapper(CourseClassifyMapper.class);
			models = merchantMapper.queryDefaultMerchantListByParam(request);
			if (models != null && models.size() > 0) {
				String src = DictionaryDao.queryByCode("RESOURCE_PATH").getVal() + DictionaryDao.queryByCode("MERCHANT_IMG").getVal();
				for (MerchantModel model:models) {
					if (model.getImgurl() != null) {
						model.setImgurl(Constant.initImg(model.getImgurl(), src));
					}
					List list =  courseClassifyMapper.queryListByMerchantId(model.getId());
					if(list != null && list.size()>0) {
						model.setCourseList(list);
					}
				}
			}
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return models == null ? new ArrayList<MerchantModel>() : models;
	}

	/**
	 * Count that goes with the default list. It opens its own session, so the total and the page
	 * are read in separate sessions.
	 */
	public static int queryDefaultMerchantCountByParam(
			MerchantListRequestParam request) {
		SqlSession session = null;
		int count = 0;
		try {
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper mapper = session.getMapper(MerchantMapper.class);
			count = mapper.queryDefaultMerchantCountByParam(request);
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return count;
	}

	/**
	 * Same steps as the first-page list, using the mapper's second-level merchant query.
	 */
	public static List<MerchantModel> querySecondMerchantListByParam(
			MerchantListRequestParam request) {
		SqlSession session = null;
		List<MerchantModel> models  = null;
		try {
			request.getPagination().setPage(SysCode.getPager(request.getPagination().getPage(), request.getPagination().getRows()));
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper merchantMapper = session.getMapper(MerchantMapper.class);
			CourseClassifyMapper courseClassifyMapper = session.getMapper(CourseClassifyMapper.class);
			models = merchantMapper.querySecondMerchantListByParam(request);
			if (models != null && models.size() > 0) {
				String src = DictionaryDao.queryByCode("RESOURCE_PATH").getVal() + DictionaryDao.queryByCode("MERCHANT_IMG").getVal();
				for (MerchantModel model:models) {
					if (model.getImgurl() != null) {
						model.setImgurl(Constant.initImg(model.getImgurl(), src));
					}
					List list =  courseClassifyMapper.queryListByMerchantId(model.getId());
					if(list != null && list.size()>0) {
						model.setCourseList(list);
					}
				}
			}
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return models == null ? new ArrayList<MerchantModel>() : models;
	}

	/**
	 * Count that goes with the second-level list.
	 */
	public static int querySecondMerchantCountByParam(
			MerchantListRequestParam request) {
		SqlSession session = null;
		int count = 0;
		try {
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper mapper = session.getMapper(MerchantMapper.class);
			count = mapper.querySecondMerchantCountByParam(request);
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return count;
	}

	/**
	 * Returns the paged search results and, when both a user id and a search name are present,
	 * also records the keyword in that member's search history within the same session.
	 */
	public static List<MerchantModel> querySearcheMerchantListByParam(
			MerchantListRequestParam request) {
		SqlSession session = null;
		List<MerchantModel> models  = null;
		try {
			request.getPagination().setPage(SysCode.getPager(request.getPagination().getPage(), request.getPagination().getRows()));
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper merchantMapper = session.getMapper(MerchantMapper.class);
			CourseClassifyMapper courseClassifyMapper = session.getMapper(CourseClassifyMapper.class);
			// Fetched from the same session so that the history delete and insert commit together.
			MemberSearchMapper memberSearchMapper = session.getMapper(MemberSearchMapper.class);
			models = merchantMapper.querySearcheMerchantListByParam(request);
			if (models != null && models.size() > 0) {
				String src = DictionaryDao.queryByCode("RESOURCE_PATH").getVal() + DictionaryDao.queryByCode("MERCHANT_IMG").getVal();
				for (MerchantModel model:models) {
					if (model.getImgurl() != null) {
						model.setImgurl(Constant.initImg(model.getImgurl(), src));
					}
					List list =  courseClassifyMapper.queryListByMerchantId(model.getId());
					if(list != null && list.size()>0) {
						model.setCourseList(list);
					}
				}
			}
			// keep at most ten search keywords per member, dropping the first one
			if(StringUtils.isNotBlank(request.getCurUserId()) && StringUtils.isNotBlank(request.getSearchName())) {
				MemberSearchModel searchModel = new MemberSearchModel();
				// The mapper decides the order of this list, and the row at index 0 is the one
				// removed.
				List<MemberSearchModel> list = memberSearchMapper.queryListByMemberId(request.getCurUserId());
				// Removes at most one row per call. With 10 stored keywords, one is deleted,
				// leaving 9, and the insert brings the total back to 10. The keyword is stored
				// even when the search matched no merchants.
				if(list.size() >= 10) {
					memberSearchMapper.delete(list.get(0).getId());
				}
				memberSearchMapper.add(initSearchModel(request));
				// Without this commit the delete and insert would be discarded when the session
				// closes. Anonymous or blank searches reach no commit because they write nothing.
				session.commit();
			}
			
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return models == null ? new ArrayList<MerchantModel>() : models;
	}

	/**
	 * Builds a new history row with a random UUID id, the current time, isdeleted "0", and the
	 * request's user id and keyword.
	 */
	private static MemberSearchModel initSearchModel(
			MerchantListRequestParam request) {
		MemberSearchModel searchModel = new MemberSearchModel();
		searchModel.setId(UUID.randomUUID().toString());
		searchModel.setCreatedate(new Date());
		searchModel.setIsdeleted("0");
		searchModel.setMemberid(request.getCurUserId());
		searchModel.setKeyword(request.getSearchName());
		return searchModel;
	}

	/**
	 * Count that goes with the search list. Unlike the list call, it never writes search history.
	 */
	public static int querySearcheMerchantCountByParam(
			MerchantListRequestParam request) {
		SqlSession session = null;
		int count = 0;
		try {
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper mapper = session.getMapper(MerchantMapper.class);
			count = mapper.querySearcheMerchantCountByParam(request);
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return count;
	}

	/**
	 * Returns the non-deleted detail rows of one merchant with prefixed images. Reading them also
	 * updates that merchant's browse counters in the same session.
	 */
	public static List<MerchantDetailModel> queryDetailByList(String id) {
		SqlSession session = null;
		List<MerchantDetailModel> models  = null;
		try {
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantDetailMapper detailMapper = session.getMapper(MerchantDetailMapper.class);
			MerchantMapper mapper = session.getMapper(MerchantMapper.class);
			// Selects by merchant id and isdeleted "0", so soft-deleted detail rows are left out.
			MerchantDetailModel filter = new MerchantDetailModel();
			filter.setMerchantid(id);
			filter.setIsdeleted("0");
			models = detailMapper.queryList(filter);
			if (models != null && models.size() > 0) {
				String src = DictionaryDao.queryByCode("RESOURCE_PATH").getVal() + DictionaryDao.queryByCode("MERCHANT_IMG").getVal();
				for (MerchantDetailModel model:models) {
					model.setDetailimg(Constant.initImg(model.getDetailimg(), src));
				}
			}
			// Looks up the merchant by the same id used for the detail filter. When no merchant
			// matches, the detail list is still returned and nothing is written.
			MerchantModel merchantModel = (MerchantModel) mapper.queryById(id);
			// Reading a detail list also counts a visit of an existing merchant. A null counter is
			// treated as 0, so a merchant with null counters goes to 1 and 1 after the first view.
			if (merchantModel != null) {
				int toadayVist =merchantModel.getTodaybrowse() == null ? 0 :merchantModel.getTodaybrowse();
				// Example: a merchant with todaybrowse 4 and totalbrowse 120 is saved with 5 and
				// 121.
				toadayVist +=1;
				merchantModel.setTodaybrowse(toadayVist);
				Integer totalVist = merchantModel.getTotalbrowse() == null ? 0 : merchantModel.getTotalbrowse();
				totalVist +=1;
				merchantModel.setTotalbrowse(totalVist);
				// Writes the counters calculated in Java from the value just read, not an
				// increment in SQL, so two overlapping views can both read 4 and both save 5.
				mapper.updateBySelective(merchantModel);
				// Commits only the counter update. Detail reads need no commit.
				session.commit();
			}
			
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return models == null ? new ArrayList<MerchantDetailModel>() : models;
	}

	/**
	 * Lists the merchants for a signup request with prefixed images. Unlike the other list
	 * methods, it attaches no course classifications.
	 */
	public static List<MerchantModel> querySignMerchantListByParam(
			SignupMerchantListRequestParam request) {
		SqlSession session = null;
		List<MerchantModel> models  = null;
		try {
			// Rewrites the page in the signup request the same way as the other list methods.
			request.getPagination().setPage(SysCode.getPager(request.getPagination().getPage(), request.getPagination().getRows()));
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper merchantMapper = session.getMapper(MerchantMapper.class);
			models = merchantMapper.querySignMerchantListByParam(request);
			if (models != null && models.size() > 0) {
				String src = DictionaryDao.queryByCode("RESOURCE_PATH").getVal() + DictionaryDao.queryByCode("MERCHANT_IMG").getVal();
				for (MerchantModel model:models) {
					if (model.getImgurl() != null) {
						model.setImgurl(Constant.initImg(model.getImgurl(), src));
					}
				}
			}
			
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return models == null ? new ArrayList<MerchantModel>() : models;
	}

	/**
	 * Count that goes with the signup list. It leaves the pagination untouched.
	 */
	public static int querySignMerchantCountByParam(
			SignupMerchantListRequestParam request) {
		SqlSession session = null;
		int count = 0;
		try {
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper mapper = session.getMapper(MerchantMapper.class);
			count = mapper.querySignMerchantCountByParam(request);
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return count;
	}

	/**
	 * Lists the collected merchants for a collect request, with prefixed images and course
	 * classifications, using the same per-merchant extra query.
	 */
	public static List<MerchantModel> queryCollectMerchantListByParam(
			CollectMerchantListRequestParam request) {
		SqlSession session = null;
		List<MerchantModel> models  = null;
		try {
			request.getPagination().setPage(SysCode.getPager(request.getPagination().getPage(), request.getPagination().getRows()));
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper merchantMapper = session.getMapper(MerchantMapper.class);
			CourseClassifyMapper courseClassifyMapper = session.getMapper(CourseClassifyMapper.class);
			models = merchantMapper.queryCollectMerchantListByParam(request);
			if (models != null && models.size() > 0) {
				String src = DictionaryDao.queryByCode("RESOURCE_PATH").getVal() + DictionaryDao.queryByCode("MERCHANT_IMG").getVal();
				for (MerchantModel model:models) {
					if (model.getImgurl() != null) {
						model.setImgurl(Constant.initImg(model.getImgurl(), src));
					}
					List list =  courseClassifyMapper.queryListByMerchantId(model.getId());
					if(list != null && list.size()>0) {
						model.setCourseList(list);
					}
				}
			}
			
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return models == null ? new ArrayList<MerchantModel>() : models;
	}

	/**
	 * Count that goes with the collect list.
	 */
	public static int queryCollectMerchantCountByParam(
			CollectMerchantListRequestParam request) {
		SqlSession session = null;
		int count = 0;
		try {
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper mapper = session.getMapper(MerchantMapper.class);
			count = mapper.queryCollectMerchantCountByParam(request);
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return count;
	}

	/**
	 * Returns the merchant linked to a member id, or null when there is none. Its courseList holds
	 * course id strings rather than classification objects.
	 */
	public static MerchantModel queryMerchantByMemberId(String id) {
		SqlSession session = null;
		MerchantModel model  = null;
		try {
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper mapper = session.getMapper(MerchantMapper.class);
			MerchantCourseMapper courseMapper = session.getMapper(MerchantCourseMapper.class);
			model = (MerchantModel) mapper.queryMerchantByMemberId(id);
			if (model != null ) {
				String src = DictionaryDao.queryByCode("RESOURCE_PATH").getVal() + DictionaryDao.queryByCode("MERCHANT_IMG").getVal();
				if (model.getImgurl() != null) {
					model.setImgurl(Constant.initImg(model.getImgurl(), src));
				}
				// Comes from MerchantCourseMapper, the table addMerchant fills, so it reflects the
				// ids saved at the last add or update.
				List<String> list = courseMapper.queryCourseIdsByMerchantId(model.getId());
				// Set even when the result is empty, unlike the list methods, which skip empty
				// classification lists.
				model.setCourseList(list);
			}
			
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return model;
	}

	/**
	 * Returns the notice row for a type, or null, with its image prefixed by the same merchant
	 * image path used for merchants.
	 */
	public static MerchantAfficheModel queryModelByType(String type) {
		SqlSession session = null;
		MerchantAfficheModel model  = null;
		try {
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantAfficheMapper afficheMapper = session.getMapper(MerchantAfficheMapper.class);
			model = (MerchantAfficheModel) afficheMapper.queryModelByType(type);
			if (model != null) {
				String src = DictionaryDao.queryByCode("RESOURCE_PATH").getVal() + DictionaryDao.queryByCode("MERCHANT_IMG").getVal();
				if (model.getImgurl() != null) {
					model.setImgurl(Constant.initImg(model.getImgurl(), src));
				}
			}
			
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return model;
	}

	/**
	 * Inserts a merchant when type is "0" and otherwise updates it, then replaces its area, course
	 * and business links in one transaction.
	 */
	public static void addMerchant(MerchantModel request) {
		SqlSession session = null;
		try {
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper mapper = session.getMapper(MerchantMapper.class);
			MerchantRecommendMapper merchantRecommendMapper = session.getMapper(MerchantRecommendMapper.class);
			MerchantCourseMapper merchantCourseMapper = session.getMapper(MerchantCourseMapper.class);
			MemberMapper memberMapper = session.getMapper(MemberMapper.class);
			MerchantBusinessMapper merchantBusinessMapper = session.getMapper(MerchantBusinessMapper.class);
			// StringUtils.equals is null-safe, so a null or any other type value takes the update
			// branch.
			if(StringUtils.equals(request.getType(), "0")) {
				mapper.add(request);
			}else {
				// On update, each link set is cleared only when the request carries replacement
				// data. For example, an update without areaId keeps the existing area rows.
				mapper.updateBySelective(request);
				if(StringUtils.isNotBlank(request.getAreaId())) {
					Map<String, Object> param = new HashMap<>();
					param.put("merchantId", request.getId());
					// Removes only rows with showaddress "2", the same marker initAddressModel
					// writes, so other recommendation rows of the merchant survive.
					param.put("showaddress", "2");
					merchantRecommendMapper.removeByMap(param);
				}
				if(request.getCourseList()!=null && request.getCourseList().size()>0) {
					// Course links are replaced as a whole. The new list below is inserted in full
					// rather than merged.
					merchantCourseMapper.removeByMerchantId(request.getId());
				}
				if(StringUtils.isNotBlank(request.getBusinessId())) {
					merchantBusinessMapper.removeByMerchantId(request.getId());
				}
			}
			//商家行政区域
			if(StringUtils.isNotBlank(request.getAreaId())) {
				// Runs after any removal above, so an update leaves exactly one new area row for
				// this areaId.
				merchantRecommendMapper.add(initAddressModel(request));
			}
			//商家课程表
			if(request.getCourseList()!=null && request.getCourseList().size()>0) {
				// Inserts every course id in the request in one batch call.
				merchantCourseMapper.batchAdd(intiCourseModel(request));
			}
			if(StringUtils.isNotBlank(request.getBusinessId())) {
				merchantBusinessMapper.add(initBusinessModel(request));
			}
			// One commit covers the merchant row and all link changes. If any mapper call throws
			// first, the session closes without a commit and none of them are saved.
			session.commit();
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
	}

	/**
	 * Builds one merchant-business link with a fresh UUID, the current time, isdeleted "0", and
	 * the request's merchant id and business id.
	 */
	private static MerchantBusinessModel initBusinessModel(MerchantModel request) {
		MerchantBusinessModel model = new MerchantBusinessModel();
		model.setId(UUID.randomUUID().toString());
		model.setCreatedate(new Date());
		model.setIsdeleted("0");
		model.setMerchantid(request.getId());
		model.setBusinessid(request.getBusinessId());
		return model;
	}

	/**
	 * Builds one link row per course id, each with its own UUID and timestamp. Duplicate ids in
	 * the list give duplicate rows, and ["a","b"] gives 2 rows with the same merchantid.
	 */
	private static List<MerchantCourseModel> intiCourseModel(
			MerchantModel request) {
		List<MerchantCourseModel> models = new ArrayList<>();
		List<String> list = request.getCourseList();
		for(int i=0;i<list.size();i++) {
			MerchantCourseModel  model= new MerchantCourseModel();
			model.setId(UUID.randomUUID().toString());
			model.setCreatedate(new Date());
			model.setIsdeleted("0");
			model.setMerchantid(request.getId());
			model.setCourseid(list.get(i));
			models.add(model);
		}
		return models;
	}

	/**
	 * Builds the area row that addMerchant inserts, with showaddress "2", which the update branch
	 * matches when removing, and isrecommend "0".
	 */
	private static MerchantRecommendModel initAddressModel(
			MerchantModel request) {
		MerchantRecommendModel model = new MerchantRecommendModel();
		model.setId(UUID.randomUUID().toString());
		model.setCreatedate(new Date());
		model.setIsdeleted("0");
		model.setMerchantid(request.getId());
		model.setShowaddress("2");
		model.setAreaid(request.getAreaId());
		model.setIsrecommend("0");
		return model;
	}

	/**
	 * Returns the merchant matching a name, or null. No image prefix is added, so imgurl stays
	 * exactly as stored, unlike the other merchant lookups.
	 */
	public static MerchantModel queryByName(String res) {
		SqlSession session = null;
		MerchantModel model  = null;
		try {
			session=SqlSessionUtil.getSessionFactory().openSession();
			MerchantMapper merchantMapper = session.getMapper(MerchantMapper.class);
			model = (MerchantModel) merchantMapper.queryByName(res);
			
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
		} finally {
			if(session != null) session.close();
		}
		return model;
	}

}
