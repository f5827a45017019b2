/*
 * Defines the two sides of the guard-swap screen: presenter methods start the loads or the swap
 * submission, and view methods receive the outcome as loading toggles, an error text, a DTO
 * response or lists. Project and group results arrive as a list of strings together with a HashMap
 * keyed by Integer, and the RO loads report through callbacks of their own.
 */
package com.calvito.calvito.Absensi.Activity.tukarJaga;

import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.LoginService.Personnel;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;

import java.util.HashMap;
import java.util.List;

/**
 * Contract between the guard-swap screen and its presenter: the presenter loads projects, groups
 * and members (for the user's own project or, for RO users, any project) and sends the swap.
 */
public abstract class TukarJagaContract {
    public interface view {
        void showLoading();
        void hideLoading();
        void showResponse(DTO response);
        void showError(String error);
        void showAllProjects(List<String> listProject, HashMap<Integer, Project> projectHashMap);
        void showAllGroupss(List<String> groups, HashMap<Integer, Group> groupHashMap);
        void showAllGroupMember(List<Personnel> memberList);
        void showAllMemberChangeGuardian(List<MyGroupMember> memberList);
        void showAllProjectsRO(List<String> listProject, HashMap<Integer, Project> projectHashMap);
        void showAllGroupssRO(List<String> groups, HashMap<Integer, Group> groupHashMap);
        void showAllMemberGroupSelectedByRO(List<Personnel> memberList);
        void showAccessProject(Project project);
    }

    public interface presenter {
        /**
         * Both ids identify personnel, while the date and description travel as plain strings, so
         * the caller sets their format.
         */
        void sendTukarJaga(int idDigantikan, int idMenggantikan, String description, String date);
        void loadGrupMember(String date, int groupId);
        /**
         * Takes only a group id, unlike loadGrupMember, which also needs a date.
         */
        void loadGrupPengganti(int groupId);
        void loadAllProject();
        void loadAllGrup(int idProject);
        void loadMyProject();
        void loadAllProjectRO();
        void loadAllGrupRO(int idProject);
    }
}
