package cn.galdano.water.tianditu;

/**
 * 天地图逆地址解析结果 (响应中的 "result" 对象)
 */
public class TiandituResult {
    private AddressComponent addressComponent;

    public AddressComponent getAddressComponent() {
        return addressComponent;
    }

    public static class AddressComponent {
        private String address;

        public String getAddress() {
            return address;
        }
    }
}
