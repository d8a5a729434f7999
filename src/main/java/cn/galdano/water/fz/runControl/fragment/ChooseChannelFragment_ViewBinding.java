package cn.galdano.water.fz.runControl.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

/**
 * ButterKnife binding for ChooseChannelFragment: assigns its 19 @BindView fields from the layout
 * and clears them on unbind. Each lookup throws if the id is missing or the view has another type.
 */
public class ChooseChannelFragment_ViewBinding implements Unbinder {
  private ChooseChannelFragment target;

  public ChooseChannelFragment_ViewBinding(ChooseChannelFragment target, View source) {
    this.target = target;

    target.Gate_operation_condition = Utils.findRequiredViewAsType(source, R.id.Gate_operation_condition, "field 'Gate_operation_condition'", TextView.class);
    target.State_grid = Utils.findRequiredViewAsType(source, R.id.State_grid, "field 'State_grid'", TextView.class);
    target.Grille_hoist = Utils.findRequiredViewAsType(source, R.id.Grille_hoist, "field 'Grille_hoist'", TextView.class);
    target.working_condition = Utils.findRequiredViewAsType(source, R.id.working_condition, "field 'working_condition'", TextView.class);
    target.Operating_liquid_level_difference = Utils.findRequiredViewAsType(source, R.id.Operating_liquid_level_difference, "field 'Operating_liquid_level_difference'", TextView.class);
    target.State_of_the_gate = Utils.findRequiredViewAsType(source, R.id.State_of_the_gate, "field 'State_of_the_gate'", TextView.class);
    target.Grille_ark = Utils.findRequiredViewAsType(source, R.id.Grille_ark, "field 'Grille_ark'", TextView.class);
    target.Water_pump_working_condition = Utils.findRequiredViewAsType(source, R.id.Water_pump_working_condition, "field 'Water_pump_working_condition'", TextView.class);
    target.Stop_the_level_difference = Utils.findRequiredViewAsType(source, R.id.Stop_the_level_difference, "field 'Stop_the_level_difference'", TextView.class);
    target.Local_pump_range = Utils.findRequiredViewAsType(source, R.id.Local_pump_range, "field 'Local_pump_range'", TextView.class);
    target.Hoist_condition = Utils.findRequiredViewAsType(source, R.id.Hoist_condition, "field 'Hoist_condition'", TextView.class);
    target.Belt_control = Utils.findRequiredViewAsType(source, R.id.Belt_control, "field 'Belt_control'", TextView.class);
    target.The_pump_control = Utils.findRequiredViewAsType(source, R.id.The_pump_control, "field 'The_pump_control'", TextView.class);
    target.The_water_pump_switch = Utils.findRequiredViewAsType(source, R.id.The_water_pump_switch, "field 'The_water_pump_switch'", TextView.class);
    target.Grille_switch = Utils.findRequiredViewAsType(source, R.id.Grille_switch, "field 'Grille_switch'", TextView.class);
    target.The_water_pump_frequency = Utils.findRequiredViewAsType(source, R.id.The_water_pump_frequency, "field 'The_water_pump_frequency'", TextView.class);
    target.first_channel_rb = Utils.findRequiredViewAsType(source, R.id.first_channel_rb, "field 'first_channel_rb'", RadioButton.class);
    target.second_channel_rb = Utils.findRequiredViewAsType(source, R.id.second_channel_rb, "field 'second_channel_rb'", RadioButton.class);
    target.third_channel_rb = Utils.findRequiredViewAsType(source, R.id.third_channel_rb, "field 'third_channel_rb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ChooseChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Gate_operation_condition = null;
    target.State_grid = null;
    target.Grille_hoist = null;
    target.working_condition = null;
    target.Operating_liquid_level_difference = null;
    target.State_of_the_gate = null;
    target.Grille_ark = null;
    target.Water_pump_working_condition = null;
    target.Stop_the_level_difference = null;
    target.Local_pump_range = null;
    target.Hoist_condition = null;
    target.Belt_control = null;
    target.The_pump_control = null;
    target.The_water_pump_switch = null;
    target.Grille_switch = null;
    target.The_water_pump_frequency = null;
    target.first_channel_rb = null;
    target.second_channel_rb = null;
    target.third_channel_rb = null;
  }
}
