/*
 * Pairs the screen-side and logic-side interfaces of the create-review feature, so view and
 * presenter depend only on these methods.
 */
package com.calvito.calvito.Review.CreateReview.Presenter;

import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.Review.CreateReview.Model.MasterReview;

import java.util.List;

public class ListCreateReviewContract {
    public interface view {
        void showLoading();

        void hideLoading();

        void showMessage(String msg);

        void showError(String error);

        void showListMasterReview(MasterReview listMasterReview);
        /**
         * May receive null: the presenter passes null when the project request returns a non-200
         * body status.
         */
        void showListProjects(List<Project> listMasterReview);
        void showListGroups(List<Group> listGroups);
        void showListPersonnel(List<MyGroupMember> listPersonnel);
    }

    public interface presenter {
        void loadListMasterReview(String type);
        /**
         * loadGrups takes a project id and loadPersonnel a group id, letting the view narrow
         * projects to groups to personnel before this sends a personnel id.
         */
        void createNewReview(int personnelId, String type, String desc);
        void loadProjects();
        void loadGrups(int idProject);
        void loadPersonnel(int idGroup);

        void cancelRequest();
    }
}
