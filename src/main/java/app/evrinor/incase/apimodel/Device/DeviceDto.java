/*
 * Carries three strings that are set once in the constructor and read through getters; the
 * constructor argument account_name is stored in the field connection.
 */
package app.evrinor.incase.apimodel.Device;

public class DeviceDto {

    private String connection;
    private String token;
    private String app_package_name;


    public DeviceDto(String account_name, String token, String app_package_name) {
        this.connection = account_name;
        this.token = token;
        this.app_package_name = app_package_name;
    }


    public String getConnection() {
        return connection;
    }

    public String getToken() {
        return token;
    }

    public String getApp_package_name() {
        return app_package_name;
    }

}
