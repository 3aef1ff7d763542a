package unnamed;

import com.alimama.mobile.a$a;
import com.alimama.mobile.csdk.umupdate.models.Promoter;

import java.util.List;

/**
 * 回调处理
 */
class PromoterDataCallback implements
        a$a {

	final UpdateCheckCallback owner;
	PromoterDataCallback(UpdateCheckCallback owner) {
		this.owner = owner;
	}

    /**
     * Every result is forwarded first. The entity is cleared only when resultCode is 1, using the
     * owner's shouldClear flag.
     */
    @Override
    public void dataReceived(int resultCode, List<Promoter> promoters) {
    	//转发
    	owner.callback.dataReceived(resultCode, promoters);
    	if (resultCode == 1) {
    		owner.clearEntity(owner.shouldClear);        	
    	}
    }
}
