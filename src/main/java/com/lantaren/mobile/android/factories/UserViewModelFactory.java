/*
 * Supplies UserViewModel, LanguageViewModel and SettingsViewModel objects, each built lazily on
 * its own repository and then kept in a static field, so all factory objects share them. The
 * repositories are read in the constructor. It runs when the static instance is initialised and
 * again on each new UserViewModelFactory(), so the repository fields are set before any create
 * call. clear() drops the three cached view models, and the next create rebuilds them from the
 * current repository fields.
 */
package com.lantaren.mobile.android.factories;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.lantaren.mobile.android.repository.LanguageRepository;
import com.lantaren.mobile.android.repository.SettingsRepository;
import com.lantaren.mobile.android.repository.UserRepository;
import com.lantaren.mobile.android.viewmodel.LanguageViewModel;
import com.lantaren.mobile.android.viewmodel.SettingsViewModel;
import com.lantaren.mobile.android.viewmodel.UserViewModel;

public class UserViewModelFactory implements ViewModelProvider.Factory {

    private static final UserViewModelFactory instance = new UserViewModelFactory();
    private static UserViewModel userViewModel;
    private static LanguageViewModel languageViewModel;
    private static SettingsViewModel settingsViewModel;
    private static UserRepository userRepository;
    private static LanguageRepository languageRepository;
    private static SettingsRepository settingsRepository;

    public UserViewModelFactory() {
        userRepository = UserRepository.getInstance();
        languageRepository = LanguageRepository.getInstance();
        settingsRepository = SettingsRepository.getInstance();
    }

    /**
     * Only the view models are reset; the repository fields keep their values.
     */
    public static void clear() {
        userViewModel = null;
        languageViewModel = null;
        settingsViewModel = null;
    }

    public static UserViewModelFactory getInstance() {
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Each branch follows the same pattern: build the view model once if its static field is
        // null, then return it cast to the requested type.
        if (UserViewModel.class.isAssignableFrom(modelClass)) {
            if (userViewModel == null)
                userViewModel = new UserViewModel(userRepository);
            return (T) userViewModel;
        } else if (LanguageViewModel.class.isAssignableFrom(modelClass)) {
            if (languageViewModel == null)
                languageViewModel = new LanguageViewModel(languageRepository);
            return (T) languageViewModel;
        } else if (SettingsViewModel.class.isAssignableFrom(modelClass)) {
            if (settingsViewModel == null)
                settingsViewModel = new SettingsViewModel(settingsRepository);
            return (T) settingsViewModel;
        }
        return null;
    }
}
