/*
 * Shared constants: the instance id key, four record numbers and a DAT code.
 */
package un.asyaim.sharedUtils;

public interface C_Common
{

	static final String INSTANCE_ID = "InstanceId";
	static final int REC_DAT = 6025;
	static final int REC_TMZ = 6026;
	static final int REC_DAT_TIM = 6027;
	static final int REC_TIM = 6028;

	static final String DAT = "DAT";

}
