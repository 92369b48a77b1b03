/*
 * JPA entity for one code-and-description message of a SunatState, stored in POS.MENSAJE_SUNAT.
 * SunatState.addMessage sets its sunatState link and adds it to the state's list, so saving the
 * state cascades the insert to this row.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Mensaje (codigo y descripcion) de un estado SUNAT.
 */
@Entity
@Table(name = "MENSAJE_SUNAT", schema = "POS")
public class SunatStateMessage implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "IN_ID")
    private Integer id;

    @Column(name = "VC_CODIGO", nullable = false)
    private String code;

    /**
     * Large-object text; may be null, unlike code.
     */
    @Lob
    @Column(name = "VC_DESCRIPCION", length = 10000)
    private String description;

    /**
     * Owning side of the state's mappedBy collection: only this field decides the
     * IN_ID_RPTA_ESTADO_SUNAT value written, and it must be non-null when saved.
     */
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "IN_ID_RPTA_ESTADO_SUNAT", nullable = false)
    private SunatState sunatState;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public SunatState getSunatState() {
        return sunatState;
    }

    public void setSunatState(SunatState sunatState) {
        this.sunatState = sunatState;
    }

    /**
     * Omits sunatState, so printing a message never loads its lazy parent.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SunatStateMessage{");
        sb.append("id=").append(id);
        sb.append(", code='").append(code).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
