/*
 * Holds one personnel career record as read from JSON with Gson, using the JSON names given in
 * each SerializedName. It can be passed between Android components through Parcelable, and it also
 * declares Java Serializable. Parcelling covers only part of the data: the ints, the three strings
 * and the four nested DTOs. Every Object-typed field is left out and comes back null after a round
 * trip. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.calvito.calvito.HumanCapital.Placement.Model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Suppresses lint's ParcelCreator warning; a CREATOR field is still declared below.
 */
@SuppressLint("ParcelCreator")
public class PersonnelCareersDTO implements Serializable, Parcelable {

	/**
	 * Expose only has an effect when the Gson instance is built with
	 * excludeFieldsWithoutExposeAnnotation; every field here carries it.
	 */
	@Expose
	@SerializedName("id")
	private int id;

	@Expose
	@SerializedName("effective_date")
	private String effectiveDate;

	@Expose
	@SerializedName("current_career")
	private int currentCareer;

	@Expose
	@SerializedName("personnel_id")
	private int personnelId;

	@Expose
	@SerializedName("position_id")
	private int positionId;

	@Expose
	@SerializedName("project_id")
	private int projectId;

	@Expose
	@SerializedName("group_id")
	private int groupId;

	/**
	 * Object-typed fields take whatever JSON arrives: null stays null, a string becomes a String,
	 * a JSON number becomes a Double (5 becomes 5.0), and a JSON object becomes a map.
	 */
	@Expose
	@SerializedName("tenant_reserve")
	private Object tenantReserve;

	@Expose
	@SerializedName("regional_coordinator_id_reserve")
	private Object regionalCoordinatorIdReserve;

	@Expose
	@SerializedName("branch_id_reserve")
	private Object branchIdReserve;

	@Expose
	@SerializedName("client_id_reserve")
	private Object clientIdReserve;

	@Expose
	@SerializedName("project_id_reserve")
	private Object projectIdReserve;

	@Expose
	@SerializedName("group_id_reserve")
	private Object groupIdReserve;

	@Expose
	@SerializedName("description")
	private Object description;

	/**
	 * status and activeStatus are plain ints, so a missing JSON key leaves them 0.
	 */
	@Expose
	@SerializedName("status")
	private int status;

	@Expose
	@SerializedName("status_send_mobile_notif")
	private int statusSendMobileNotif;

	@Expose
	@SerializedName("created_by_user_id")
	private int createdByUserId;

	@Expose
	@SerializedName("created_at")
	private String createdAt;

	@Expose
	@SerializedName("updated_by_user_id")
	private Object updatedByUserId;

	@Expose
	@SerializedName("updated_at")
	private Object updatedAt;

	@Expose
	@SerializedName("deleted_by_user_id")
	private Object deletedByUserId;

	@Expose
	@SerializedName("deleted_at")
	private Object deletedAt;

	@Expose
	@SerializedName("active_status")
	private int activeStatus;

	@Expose
	@SerializedName("placement")
	private String placement;

	/**
	 * The four nested types are read back with readParcelable, so each must itself be Parcelable
	 * with its own CREATOR.
	 */
	@Expose
	@SerializedName("project")
	private ProjectDTO project;

	@Expose
	@SerializedName("career_status")
	private CareerStatusDTO careerStatus;

	@Expose
	@SerializedName("position")
	private PositionDTO position;

	@Expose
	@SerializedName("group")
	private GroupDTO group;

	/**
	 * Read order mirrors writeToParcel: eight ints with strings after id and after
	 * createdByUserId, then placement, then four parcelables. Swapping two int lines on one side
	 * only would silently exchange their values, since the Parcel keeps no field names.
	 */
	protected PersonnelCareersDTO(Parcel in) {
		id = in.readInt();
		effectiveDate = in.readString();
		currentCareer = in.readInt();
		personnelId = in.readInt();
		positionId = in.readInt();
		projectId = in.readInt();
		groupId = in.readInt();
		// Between groupId and status, writeToParcel writes no Object-typed fields, so none are
		// read here either.
		status = in.readInt();
		statusSendMobileNotif = in.readInt();
		createdByUserId = in.readInt();
		createdAt = in.readString();
		activeStatus = in.readInt();
		placement = in.readString();
		// Each nested read uses that type's own class loader; a null written by writeParcelable
		// comes back as null.
		project = in.readParcelable(ProjectDTO.class.getClassLoader());
		careerStatus = in.readParcelable(CareerStatusDTO.class.getClassLoader());
		position = in.readParcelable(PositionDTO.class.getClassLoader());
		group = in.readParcelable(GroupDTO.class.getClassLoader());
	}

	/**
	 * Used by Parcel reads and by PlacementDTO's createTypedArrayList to rebuild each list
	 * element.
	 */
	public static final Creator<PersonnelCareersDTO> CREATOR = new Creator<PersonnelCareersDTO>() {
		@Override
		public PersonnelCareersDTO createFromParcel(Parcel in) {
			return new PersonnelCareersDTO(in);
		}

		@Override
		public PersonnelCareersDTO[] newArray(int size) {
			return new PersonnelCareersDTO[size];
		}
	};

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setEffectiveDate(String effectiveDate){
		this.effectiveDate = effectiveDate;
	}

	public String getEffectiveDate(){
		return effectiveDate;
	}

	public void setCurrentCareer(int currentCareer){
		this.currentCareer = currentCareer;
	}

	public int getCurrentCareer(){
		return currentCareer;
	}

	public void setPersonnelId(int personnelId){
		this.personnelId = personnelId;
	}

	public int getPersonnelId(){
		return personnelId;
	}

	public void setPositionId(int positionId){
		this.positionId = positionId;
	}

	public int getPositionId(){
		return positionId;
	}

	public void setProjectId(int projectId){
		this.projectId = projectId;
	}

	public int getProjectId(){
		return projectId;
	}

	public void setGroupId(int groupId){
		this.groupId = groupId;
	}

	public int getGroupId(){
		return groupId;
	}

	public void setTenantReserve(Object tenantReserve){
		this.tenantReserve = tenantReserve;
	}

	public Object getTenantReserve(){
		return tenantReserve;
	}

	public void setRegionalCoordinatorIdReserve(Object regionalCoordinatorIdReserve){
		this.regionalCoordinatorIdReserve = regionalCoordinatorIdReserve;
	}

	public Object getRegionalCoordinatorIdReserve(){
		return regionalCoordinatorIdReserve;
	}

	public void setBranchIdReserve(Object branchIdReserve){
		this.branchIdReserve = branchIdReserve;
	}

	public Object getBranchIdReserve(){
		return branchIdReserve;
	}

	public void setClientIdReserve(Object clientIdReserve){
		this.clientIdReserve = clientIdReserve;
	}

	public Object getClientIdReserve(){
		return clientIdReserve;
	}

	public void setProjectIdReserve(Object projectIdReserve){
		this.projectIdReserve = projectIdReserve;
	}

	public Object getProjectIdReserve(){
		return projectIdReserve;
	}

	public void setGroupIdReserve(Object groupIdReserve){
		this.groupIdReserve = groupIdReserve;
	}

	public Object getGroupIdReserve(){
		return groupIdReserve;
	}

	public void setDescription(Object description){
		this.description = description;
	}

	public Object getDescription(){
		return description;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	public void setStatusSendMobileNotif(int statusSendMobileNotif){
		this.statusSendMobileNotif = statusSendMobileNotif;
	}

	public int getStatusSendMobileNotif(){
		return statusSendMobileNotif;
	}

	public void setCreatedByUserId(int createdByUserId){
		this.createdByUserId = createdByUserId;
	}

	public int getCreatedByUserId(){
		return createdByUserId;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setUpdatedByUserId(Object updatedByUserId){
		this.updatedByUserId = updatedByUserId;
	}

	public Object getUpdatedByUserId(){
		return updatedByUserId;
	}

	public void setUpdatedAt(Object updatedAt){
		this.updatedAt = updatedAt;
	}

	public Object getUpdatedAt(){
		return updatedAt;
	}

	public void setDeletedByUserId(Object deletedByUserId){
		this.deletedByUserId = deletedByUserId;
	}

	public Object getDeletedByUserId(){
		return deletedByUserId;
	}

	public void setDeletedAt(Object deletedAt){
		this.deletedAt = deletedAt;
	}

	public Object getDeletedAt(){
		return deletedAt;
	}

	public void setActiveStatus(int activeStatus){
		this.activeStatus = activeStatus;
	}

	public int getActiveStatus(){
		return activeStatus;
	}

	public void setPlacement(String placement){
		this.placement = placement;
	}

	public String getPlacement(){
		return placement;
	}

	public void setProject(ProjectDTO project){
		this.project = project;
	}

	public ProjectDTO getProject(){
		return project;
	}

	public void setCareerStatus(CareerStatusDTO careerStatus){
		this.careerStatus = careerStatus;
	}

	public CareerStatusDTO getCareerStatus(){
		return careerStatus;
	}

	public void setPosition(PositionDTO position){
		this.position = position;
	}

	public PositionDTO getPosition(){
		return position;
	}

	public void setGroup(GroupDTO group){
		this.group = group;
	}

	public GroupDTO getGroup(){
		return group;
	}

	@Override
 	public String toString(){
		// Labels use the JSON key names rather than field names, and nested objects print through
		// their own toString.
		return 
			"PersonnelCareersDTO{" + 
			"id = '" + id + '\'' + 
			",effective_date = '" + effectiveDate + '\'' + 
			",current_career = '" + currentCareer + '\'' + 
			",personnel_id = '" + personnelId + '\'' + 
			",position_id = '" + positionId + '\'' + 
			",project_id = '" + projectId + '\'' + 
			",group_id = '" + groupId + '\'' + 
			",tenant_reserve = '" + tenantReserve + '\'' + 
			",regional_coordinator_id_reserve = '" + regionalCoordinatorIdReserve + '\'' + 
			",branch_id_reserve = '" + branchIdReserve + '\'' + 
			",client_id_reserve = '" + clientIdReserve + '\'' + 
			",project_id_reserve = '" + projectIdReserve + '\'' + 
			",group_id_reserve = '" + groupIdReserve + '\'' + 
			",description = '" + description + '\'' + 
			",status = '" + status + '\'' + 
			",status_send_mobile_notif = '" + statusSendMobileNotif + '\'' + 
			",created_by_user_id = '" + createdByUserId + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",updated_by_user_id = '" + updatedByUserId + '\'' + 
			",updated_at = '" + updatedAt + '\'' + 
			",deleted_by_user_id = '" + deletedByUserId + '\'' + 
			",deleted_at = '" + deletedAt + '\'' + 
			",active_status = '" + activeStatus + '\'' + 
			",placement = '" + placement + '\'' + 
			",project = '" + project + '\'' + 
			",career_status = '" + careerStatus + '\'' + 
			",position = '" + position + '\'' + 
			",group = '" + group + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel parcel, int i) {
		// Keep this order in step with the Parcel constructor; adding a field means adding it at
		// the same position on both sides.
		parcel.writeInt(id);
		parcel.writeString(effectiveDate);
		parcel.writeInt(currentCareer);
		parcel.writeInt(personnelId);
		parcel.writeInt(positionId);
		parcel.writeInt(projectId);
		parcel.writeInt(groupId);
		parcel.writeInt(status);
		parcel.writeInt(statusSendMobileNotif);
		parcel.writeInt(createdByUserId);
		parcel.writeString(createdAt);
		parcel.writeInt(activeStatus);
		parcel.writeString(placement);
		// Nested DTOs are written last, in the order project, careerStatus, position, group,
		// matching the reads.
		parcel.writeParcelable(project, i);
		parcel.writeParcelable(careerStatus, i);
		parcel.writeParcelable(position, i);
		parcel.writeParcelable(group, i);
	}
}
