/*
 * Lists units from the shared UnitRepository instance.
 */
package com.lantaren.mobile.android.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.unit.UnitModel;
import com.lantaren.mobile.android.repository.UnitRepository;

import java.util.List;

public class UnitViewModel extends ViewModel {

    /**
     * Unlike the other ViewModels here, this one takes its repository from
     * UnitRepository.getInstance() in a field initialiser, so the no-argument constructor needs no
     * factory.
     */
    private UnitRepository repository = UnitRepository.getInstance();

    public UnitViewModel(){

    }



    public LiveData<ApiResponse<List<UnitModel>>> getAll(){
        return repository.getAll();
    }
}
