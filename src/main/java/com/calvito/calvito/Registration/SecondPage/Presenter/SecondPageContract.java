/*
 * Defines the two sides of the second registration page. The presenter loads education options,
 * caches registration data and can cancel requests. It calls back into the view to show or hide
 * loading, report an error text, or hand over the parsed Educations.
 */
package com.calvito.calvito.Registration.SecondPage.Presenter;

import com.calvito.calvito.Registration.Model.RegistrationModel;
import com.calvito.calvito.Registration.SecondPage.Model.Educations;

public abstract class SecondPageContract {
	
	public interface view {
		
		void showLoading();
		
		void hideLoading();
		
		void showError(String response);
		
		void showEducation(Educations success);
	}
	
	public interface presenter {
		
		void loadEducation();
		
		void storeDataToCache(RegistrationModel registrationModel);
		
		void cancelRequest();
	}
}
