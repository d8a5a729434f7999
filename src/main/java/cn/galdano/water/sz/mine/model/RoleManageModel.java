package cn.galdano.water.sz.mine.model;

import cn.galdano.water.sz.mine.contract.RoleManageContract;

/**
 * The suzhou edition's RoleManageContract.Model: the same requests as mine.model.RoleManageModel.
 */
public class RoleManageModel extends cn.galdano.water.mine.model.RoleManageModel implements RoleManageContract.Model {
}
