/*
 * Pairs a syllabus view, which shows loading, a list of syllabus entries or an error text, with a
 * presenter that loads or cancels.
 */
package com.calvito.calvito.HumanCapital.Syllabus.Presenter;

import com.calvito.calvito.HumanCapital.Syllabus.Model.Syllabus;

import java.util.List;

public abstract class SyllabusContract {
    public interface view {
        void showLoading();
        void hideLoading();
        void showSyllabus(List<Syllabus> syllabusList);
        void showError(String error);
    }
    public interface presenter {
        void loadSyllabus();
        void cancelRequest();
    }
}
