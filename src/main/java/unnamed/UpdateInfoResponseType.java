/*
 * TypeReference subclass carrying Response<UpdateInfo>, so fastjson can build the nested
 * UpdateInfo payload despite type erasure.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;
import com.ixrolix.beehive.base.net.UpdateInfoParser;
import com.ixrolix.beehive.domain.Response;
import com.ixrolix.beehive.domain.UpdateInfo;

public class UpdateInfoResponseType extends TypeReference<Response<UpdateInfo>>
{
	final UpdateInfoParser parser;

    public UpdateInfoResponseType(UpdateInfoParser updateinfoparser)
    {
    	parser = updateinfoparser;
    }
}
