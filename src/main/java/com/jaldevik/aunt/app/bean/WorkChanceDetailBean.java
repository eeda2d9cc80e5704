package com.jaldevik.aunt.app.bean;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

/**
 * Detail of one work request. Fields are kept as raw strings from the response. Some Y/N fields
 * are exposed only as booleans: clientCheckAuntResume, managerCheckAuntResume, isMatch and
 * workTimeIsConflict. Others have both raw and boolean readers, and those readers do not all use
 * the same rule.
 */
public class WorkChanceDetailBean {

	// 需求编号
	private String requestID;

	// 需求状态
	private String reuqestStatus;

	// 地址
	private String shortAddress;

	// 语言
	private String language;

	// 是否住家：Y/N/Y|N
	private String stayHome;

	// 供餐情况
	private String offerFood;

	// 面谈地点
	private String interviewAddress;

	// 服务时长
	private String serviceTime;

	// 工作日要求
	private String serviceDay;

	// 其他要求
	private String otherRequirement;

	private String auntCheckCount;

	// 薪资范围
	private String salaryRange;

	// 投报人数
	private String anticipateAuntNum;

	// 需要阿姨技能从业经验
	private String diffSkill;

	private String diffPreference;

	// Y/N
	private String clientCheckAuntResume;

	// Y/N
	private String managerCheckAuntResume;

	private String interviewPass;

	private String auntCheckRequest;

	private String requirementDetail;

	private List<RequestSkillBean> requestSkill;

	private String longShareLink;

	private String shortShareLink;

	private String isAnticipate;

	private String isMatch;

	private String distance;

	private String interviewTime;

	private String isReport;

	private String ageRange;

	private String workTimeIsConflict;

	public String getAgeRange() {
		return ageRange;
	}

	/**
	 * @return the anticipateAuntNum
	 */
	public String getAnticipateAuntNum() {
		return anticipateAuntNum;
	}

	public String getAuntCheckCount() {
		return auntCheckCount;
	}

	public String getAuntCheckRequest() {
		return auntCheckRequest;
	}

	/**
	 * @return the clientCheckAuntResume
	 */
	public boolean getClientCheckAuntResume() {
		// Positive test: only "y"/"Y" is true. Null, empty or any unexpected value is false.
		return !TextUtils.isEmpty(clientCheckAuntResume)
				&& clientCheckAuntResume.toLowerCase(Locale.getDefault())
						.equals("y");
	}

	/**
	 * @return the diffPreference
	 */
	public String getDiffPreference() {
		return diffPreference;
	}

	/**
	 * @return the diffSkill
	 */
	public String getDiffSkill() {
		return diffSkill;
	}

	/**
	 * @return the distance
	 */
	public String getDistance() {
		return distance;
	}

	public String getInterviewAddress() {
		return interviewAddress;
	}

	/**
	 * @return the interviewPass
	 */
	public String getInterviewPass() {
		return interviewPass;
	}

	public String getInterviewTime() {
		return interviewTime;
	}

	public String getIsAnticipate() {
		return isAnticipate;
	}

	/**
	 * @return the isMatch
	 */
	public boolean getIsMatch() {
		// Same positive test as getClientCheckAuntResume. A value other than "y" counts as no
		// match.
		return !TextUtils.isEmpty(isMatch)
				&& isMatch.toLowerCase(Locale.getDefault()).equals("y") ? true
				: false;
	}

	public String getIsReport() {
		return isReport;
	}

	public String getLanguage() {
		return language;
	}

	/**
	 * @return the longShareLink
	 */
	public String getLongShareLink() {
		return longShareLink;
	}

	/**
	 * @return the managerCheckAuntResume
	 */
	public boolean getManagerCheckAuntResume() {
		return !TextUtils.isEmpty(managerCheckAuntResume)
				&& managerCheckAuntResume.toLowerCase(Locale.getDefault())
						.equals("y");
	}

	public String getOfferFood() {
		return offerFood;
	}

	/**
	 * @return the otherRequirement
	 */
	public String getOtherRequirement() {
		return otherRequirement;
	}

	/**
	 * @return the requestID
	 */
	public String getRequestID() {
		return requestID;
	}

	/**
	 * @return the requestSkill
	 */
	public List<RequestSkillBean> getRequestSkill() {
		return requestSkill;
	}

	/**
	 * @return the requirementDetail
	 */
	public String getRequirementDetail() {
		return requirementDetail;
	}

	/**
	 * @return the reuqestStatus
	 */
	public String getReuqestStatus() {
		return reuqestStatus;
	}

	/**
	 * @return the salaryRange
	 */
	public String getSalaryRange() {
		return salaryRange;
	}

	/**
	 * @return the serviceDay
	 */
	public String getServiceDay() {
		return serviceDay;
	}

	/**
	 * @return the serviceTime
	 */
	public String getServiceTime() {
		return serviceTime;
	}

	public String getShortAddress() {
		return shortAddress;
	}

	/**
	 * @return the shortShareLink
	 */
	public String getShortShareLink() {
		return shortShareLink;
	}

	/**
	 * Raw value, one of "Y", "N" or "Y|N" per the field comment. isStay and isStayHome interpret
	 * it differently.
	 */
	public String getStayHome() {
		return stayHome;
	}

	/**
	 * @return the workTimeIsConflict
	 */
	public boolean getWorkTimeIsConflict() {
		// Same positive test as getClientCheckAuntResume; only "y"/"Y" is treated as a conflict.
		return !TextUtils.isEmpty(workTimeIsConflict)
				&& workTimeIsConflict.toLowerCase(Locale.getDefault())
						.equals("y");
	}

	/**
	 * Negative test, unlike the getters above. Any non-empty value other than "n"/"N" is true, so
	 * an unexpected value counts as passed. Null or empty is false.
	 */
	public boolean interviewPass() {
		return !TextUtils.isEmpty(interviewPass)
				&& !interviewPass.toLowerCase(Locale.getDefault()).equals("n") ? true
				: false;
	}

	/**
	 * Like interviewPass, but "u"/"U" also gives false. Examples: "Y" gives true, "N" false, "U"
	 * false, "" false, "X" true. getIsAnticipate returns the raw string.
	 */
	public boolean isAnticipate() {
		return !TextUtils.isEmpty(isAnticipate)
				&& !isAnticipate.toLowerCase(Locale.getDefault()).equals("n")
				&& !isAnticipate.toLowerCase(Locale.getDefault()).equals("u") ? true
				: false;
	}

	/**
	 * Same negative rule as interviewPass: any non-empty value except "n"/"N" is true.
	 */
	public boolean isReport() {
		return !TextUtils.isEmpty(isReport)
				&& !isReport.toLowerCase(Locale.getDefault()).equals("n") ? true
				: false;
	}

	/**
	 * "Y|N" is matched exactly and case-sensitively, so it gives false. "Y" gives true, and so
	 * does any other value that is not "n"/"N".
	 */
	public boolean isStay() {
		return !TextUtils.isEmpty(stayHome)
				&& !stayHome.toLowerCase(Locale.getDefault()).equals("n")
				&& !stayHome.equals("Y|N");
	}

	/**
	 * Builds the stay and food text for display. When offerFood is present it follows a full-width
	 * comma inside the brackets. Examples: stayHome "y" with offerFood "包餐" gives "（住家，包餐）".
	 * stayHome "N" with no offerFood gives "（不住家）".
	 */
	public String isStayHome() {
		String stayStr = "";
		// When stayHome is null or empty, the result is this food part alone, such as "，包餐",
		// without brackets.
		if (!TextUtils.isEmpty(offerFood)) {
			stayStr = "，" + offerFood;
		}
		if (!TextUtils.isEmpty(stayHome)) {

			// "y" and "n" are compared case-insensitively; "Y|N" is compared below exactly as
			// written.
			if (stayHome.toLowerCase(Locale.getDefault()).equals("y")) {
				stayStr = "（住家" + stayStr + "）".trim();
			} else if (stayHome.toLowerCase(Locale.getDefault()).equals("n")) {
				stayStr = "（不住家" + stayStr + "）".trim();
			} else if (stayHome.equals("Y|N")) {
				stayStr = "（住家/不住家" + stayStr + "）".trim();
			} else {
				// Any other stayHome value drops the food text as well and returns "".
				stayStr = "";
			}
		}
		return stayStr;
	}

	/**
	 * @param ageRange
	 *            the ageRange to set
	 */
	public void setAgeRange(String ageRange) {
		this.ageRange = ageRange;
	}

	/**
	 * @param anticipateAuntNum
	 *            the anticipateAuntNum to set
	 */
	public void setAnticipateAuntNum(String anticipateAuntNum) {
		this.anticipateAuntNum = anticipateAuntNum;
	}

	public void setAuntCheckCount(String auntCheckCount) {
		this.auntCheckCount = auntCheckCount;
	}

	public void setAuntCheckRequest(String auntCheckRequest) {
		this.auntCheckRequest = auntCheckRequest;
	}

	/**
	 * @param clientCheckAuntResume
	 *            the clientCheckAuntResume to set
	 */
	public void setClientCheckAuntResume(String clientCheckAuntResume) {
		this.clientCheckAuntResume = clientCheckAuntResume;
	}

	/**
	 * @param diffPreference
	 *            the diffPreference to set
	 */
	public void setDiffPreference(String diffPreference) {
		this.diffPreference = diffPreference;
	}

	/**
	 * @param diffSkill
	 *            the diffSkill to set
	 */
	public void setDiffSkill(String diffSkill) {
		this.diffSkill = diffSkill;
	}

	/**
	 * @param distance
	 *            the distance to set
	 */
	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setInterviewAddress(String interviewAddress) {
		this.interviewAddress = interviewAddress;
	}

	/**
	 * @param interviewPass
	 *            the interviewPass to set
	 */
	public void setInterviewPass(String interviewPass) {
		this.interviewPass = interviewPass;
	}

	public void setInterviewTime(String interviewTime) {
		this.interviewTime = interviewTime;
	}

	public void setIsAnticipate(String isAnticipate) {
		this.isAnticipate = isAnticipate;
	}

	/**
	 * @param isMatch
	 *            the isMatch to set
	 */
	public void setIsMatch(String isMatch) {
		this.isMatch = isMatch;
	}

	public void setIsReport(String isReport) {
		this.isReport = isReport;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * @param longShareLink
	 *            the longShareLink to set
	 */
	public void setLongShareLink(String longShareLink) {
		this.longShareLink = longShareLink;
	}

	/**
	 * @param managerCheckAuntResume
	 *            the managerCheckAuntResume to set
	 */
	public void setManagerCheckAuntResume(String managerCheckAuntResume) {
		this.managerCheckAuntResume = managerCheckAuntResume;
	}

	public void setOfferFood(String offerFood) {
		this.offerFood = offerFood;
	}

	/**
	 * @param otherRequirement
	 *            the otherRequirement to set
	 */
	public void setOtherRequirement(String otherRequirement) {
		this.otherRequirement = otherRequirement;
	}

	/**
	 * @param requestID
	 *            the requestID to set
	 */
	public void setRequestID(String requestID) {
		this.requestID = requestID;
	}

	/**
	 * @param requestSkill
	 *            the requestSkill to set
	 */
	public void setRequestSkill(List<RequestSkillBean> requestSkill) {
		this.requestSkill = requestSkill;
	}

	/**
	 * @param requirementDetail
	 *            the requirementDetail to set
	 */
	public void setRequirementDetail(String requirementDetail) {
		this.requirementDetail = requirementDetail;
	}

	/**
	 * @param reuqestStatus
	 *            the reuqestStatus to set
	 */
	public void setReuqestStatus(String reuqestStatus) {
		this.reuqestStatus = reuqestStatus;
	}

	/**
	 * @param salaryRange
	 *            the salaryRange to set
	 */
	public void setSalaryRange(String salaryRange) {
		this.salaryRange = salaryRange;
	}

	/**
	 * @param serviceDay
	 *            the serviceDay to set
	 */
	public void setServiceDay(String serviceDay) {
		this.serviceDay = serviceDay;
	}

	/**
	 * @param serviceTime
	 *            the serviceTime to set
	 */
	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public void setShortAddress(String shortAddress) {
		this.shortAddress = shortAddress;
	}

	/**
	 * @param shortShareLink
	 *            the shortShareLink to set
	 */
	public void setShortShareLink(String shortShareLink) {
		this.shortShareLink = shortShareLink;
	}

	public void setStayHome(String stayHome) {
		this.stayHome = stayHome;
	}

	/**
	 * @param workTimeIsConflict
	 *            the workTimeIsConflict to set
	 */
	public void setWorkTimeIsConflict(String workTimeIsConflict) {
		this.workTimeIsConflict = workTimeIsConflict;
	}

}
