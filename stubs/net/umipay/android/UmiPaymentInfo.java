// Stand-in for the payment and sign-in SDK's UmiPaymentInfo: the fields of one payment that the pay view shows.
package net.umipay.android;

public class UmiPaymentInfo {
	private int serviceType;
	private int payMoney;
	private String desc, tradeno, roleGrade, roleId, roleName, serverId, customInfo;

	public void setServiceType(int serviceType) { this.serviceType = serviceType; }
	public void setPayMoney(int payMoney) { this.payMoney = payMoney; }
	public void setDesc(String desc) { this.desc = desc; }
	public void setTradeno(String tradeno) { this.tradeno = tradeno; }
	public void setRoleGrade(String roleGrade) { this.roleGrade = roleGrade; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setCustomInfo(String customInfo) { this.customInfo = customInfo; }

	@Override
	public String toString() {
		return "serviceType=" + serviceType + " payMoney=" + payMoney + " desc=" + desc + " tradeno=" + tradeno
				+ " roleGrade=" + roleGrade + " roleId=" + roleId + " roleName=" + roleName
				+ " serverId=" + serverId + " customInfo=" + customInfo;
	}
}
