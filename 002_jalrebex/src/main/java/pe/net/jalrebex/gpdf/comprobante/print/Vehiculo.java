/*
 * Holds the vehicle section of a printed document as twenty-six text fields with plain getters and
 * setters. Nothing here ties one field to another: prices, quantity and discount are not
 * recomputed, and paired names such as marca and brandName or modelo and model are stored apart,
 * so whoever fills the object decides which of them carry data.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

/**
 * Vehicle section of the printed document. Every field is the text given to its setter.
 */
public class Vehiculo {
    private String marca;
    private String modelo;
    /**
     * Unit value and unit price are two separate strings; neither is derived from the other or
     * from a tax rate.
     */
    private String valorUnitario;
    private String precioUnitario;
    /**
     * Quantity is text and is never multiplied here: with cantidad "2" and precioUnitario "10.00",
     * precioVenta still holds only what its own setter stored, not "20.00".
     */
    private String cantidad;
    /**
     * The unit of measure is free text, with no check that it matches the quantity.
     */
    private String unidadMedida;
    private String precioVenta;
    /**
     * The discount is kept as text and is not subtracted from precioVenta.
     */
    private String descuento;
    /**
     * marcaNC and modeloNC are independent of marca and modelo; setting one pair leaves the other
     * pair untouched.
     */
    private String marcaNC;
    private String modeloNC;
    private String plate;
    /**
     * model and brandName are separate from modelo and marca; getModel returns null when only
     * setModelo was called.
     */
    private String model;
    private String brandName;
    /**
     * Kilometres is text, so any separators or units in the given value are kept as they are.
     */
    private String kilometres;
    private String workorder;
    private String zone;
    private String ordernumber;
    private String version;
    private String formulates;
    private String enginePower;
    /**
     * insured, accident, policy and owner are separate strings with no link between them; an empty
     * string and null stay distinct.
     */
    private String insured;
    private String accident;
    private String policy;
    private String owner;
    /**
     * The VIN is stored as given, with no length or character check.
     */
    private String vin;
    /**
     * centroCarga, like every other field, starts null and changes only through its setter.
     */
    private String centroCarga;

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(String valorUnitario) {
        this.valorUnitario = valorUnitario;
    }

    public String getPrecioUnitario() {
        return precioUnitario;
    }

    public void setPrecioUnitario(String precioUnitario) {
        this.precioUnitario = precioUnitario;
    }

    public String getCantidad() {
        return cantidad;
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }

    public String getUnidadMedida() {
        return unidadMedida;
    }

    public void setUnidadMedida(String unidadMedida) {
        this.unidadMedida = unidadMedida;
    }

    public String getPrecioVenta() {
        return precioVenta;
    }

    public void setPrecioVenta(String precioVenta) {
        this.precioVenta = precioVenta;
    }

    public String getDescuento() {
        return descuento;
    }

    public void setDescuento(String descuento) {
        this.descuento = descuento;
    }

    public String getMarcaNC() {
        return marcaNC;
    }

    public void setMarcaNC(String marcaNC) {
        this.marcaNC = marcaNC;
    }

    public String getModeloNC() {
        return modeloNC;
    }

    public void setModeloNC(String modeloNC) {
        this.modeloNC = modeloNC;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getKilometres() {
        return kilometres;
    }

    public void setKilometres(String kilometres) {
        this.kilometres = kilometres;
    }

    public String getWorkorder() {
        return workorder;
    }

    public void setWorkorder(String workorder) {
        this.workorder = workorder;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFormulates() {
        return formulates;
    }

    public void setFormulates(String formulates) {
        this.formulates = formulates;
    }

    public String getEnginePower() {
        return enginePower;
    }

    public void setEnginePower(String enginePower) {
        this.enginePower = enginePower;
    }

    public String getInsured() {
        return insured;
    }

    public void setInsured(String insured) {
        this.insured = insured;
    }

    public String getAccident() {
        return accident;
    }

    public void setAccident(String accident) {
        this.accident = accident;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCentroCarga() {
        return centroCarga;
    }

    public void setCentroCarga(String centroCarga) {
        this.centroCarga = centroCarga;
    }
}
