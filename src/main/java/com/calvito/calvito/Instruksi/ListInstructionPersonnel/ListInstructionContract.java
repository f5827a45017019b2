/*
 * Pairs a view that shows loading, errors and the personnel list of one instruction with a
 * presenter that loads that list by instruction id and can cancel the request.
 */
package com.calvito.calvito.Instruksi.ListInstructionPersonnel;

import com.calvito.calvito.ModelService.Instruksi.InstructionById.InstructionPersonnelDetailsBean;

import java.util.List;

/**
 * Contract between the list of an instruction's personnel and its presenter.
 */
public abstract class ListInstructionContract {
    public interface view {
        void showloading();
        void hideLoading();
        void showError(String errMessage);
        void showListInstructionPersonnel(List<InstructionPersonnelDetailsBean> instructionPersonnelDetailsBeans);
    }

    public interface presenter {
        void loadListInstructionPersonnel(int id);
        void cancelRequest();
    }
}
