/*
 * Groups the view, presenter and model interfaces of the member picker. The presenter's getList
 * starts a request. The view then gets either a non-empty user list through updateStaff or a call
 * to empty.
 */
package com.ixnetec.partybuilding.module.affairs.shift.content;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.mine.login.bean.User;

import java.util.List;

public class MemberContract {

    interface IMemberView extends IZnzbFragmentContract.IZnzbFragmentView<IMemberPresenter>{

        void updateStaff(List<User> items);

        void empty();
    }

    interface IMemberPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<IMemberView, IMemberModule>{

        void getList(Object... params);
    }

    interface IMemberModule extends IZnzbFragmentContract.IZnzbFragmentModule{

    }
}
