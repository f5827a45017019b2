package com.calvito.calvito.Notification;

import com.calvito.calvito.ModelService.Panic.GetPanicById.Panic;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;

/**
 * What the notification list screens show for NotificationPresenter: pages of notifications,
 * rows marked read, refreshed unread counts and the panic behind a panic notification.
 */
public abstract class NotificationContract {
    public interface view {
        void showLoading();
        void hideLoading();
        void showResponse(DTOList<Notification> response);
        void showError(String message);
        void notificationReaded(int postition, int m_type);
        void afterMarkAsReadAllNotification();
        void updateCountNotification(int id_type);
        void aftergetDetailPanic(Panic response);
        void showLoadingDialog();
        void hideLoadingDialog();
    }
}
