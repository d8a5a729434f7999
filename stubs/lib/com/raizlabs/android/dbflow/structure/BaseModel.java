// Stand-in for DBFlow's BaseModel: the base of the app's table entities, stored through their _Table adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    /**
     * Updates this row when it is already stored, inserts it otherwise (an auto-increment id is
     * then written back into the model).
     *
     * @return whether a row was written
     */
    @SuppressWarnings("unchecked")
    public boolean save() {
        ModelAdapter<BaseModel> adapter = (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
        return adapter.save(this);
    }
}
