/*
 * Only login acts here. It copies the role id and server code into a new PayEntity and asks
 * KrEntrance to check for pending orders. The other four callbacks are empty.
 */
package com.dalvevo.template.role.impl;

import android.app.Activity;

import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.kr.KrEntrance;
import com.dalvevo.template.role.IRole;
import com.dalvevo.template.role.contract.EsdkRoleEntity;

/**
 * @Description: 韩国角色管理实现类。角色登录时检查待确认的历史订单。
 */
public class KrFunctionRole implements IRole {

    @Override
    public void event(Activity context, EsdkRoleEntity entity, String actionName) {
    }

    @Override
    public void init(Activity context) {

    }

    @Override
    public void login(Activity context, EsdkRoleEntity entity) {
        // The entity must be non-null because it is dereferenced, and only the role id and server
        // code are carried over.
        PayEntity payEntity = new PayEntity();
        payEntity.setRoleId(entity.getRoleId());
        payEntity.setServerCode(entity.getServerCode());
        //检查是否存在待确认的历史订单
        KrEntrance.checkPayOrder(context, payEntity);
    }

    @Override
    public void logout(Activity context, EsdkRoleEntity entity) {

    }

    @Override
    public void upgrade(Activity context, EsdkRoleEntity entity) {

    }
}
