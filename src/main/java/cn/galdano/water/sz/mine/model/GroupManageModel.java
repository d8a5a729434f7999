package cn.galdano.water.sz.mine.model;

import cn.galdano.water.sz.mine.contract.GroupManageContract;

/**
 * The suzhou edition's GroupManageContract.Model: the same requests as mine.model.GroupManageModel.
 */
public class GroupManageModel extends cn.galdano.water.mine.model.GroupManageModel implements GroupManageContract.Model {
}
