/*
 * Runs read-only jOOQ queries over the request table, always aliased as "rq", left- or
 * inner-joining the SUNAT response, TCI state, message, confirmation, response and metadata
 * tables, and hands results back as column-to-value maps. The private condition builder is shared
 * by the count and list methods, so a paged listing and its total use the same filters on the
 * request table. Shared state is the injected DSLContext plus the RUC from EposProperties, which
 * becomes the first segment of every file identifier built here. Single-row lookups order by id
 * descending with limit 1, so they return the newest matching request or null.
 */
package pe.net.jalrebex.efacturacion.epos.repository.query;

import static pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Solicitud.SOLICITUD;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.ObjectArrays;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.SelectField;
import org.jooq.SelectOnConditionStep;
import org.jooq.SelectSeekStep1;
import org.jooq.impl.DSL;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.dto.QueryRequestDto;
import pe.net.jalrebex.efacturacion.epos.entity.RequestState;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalState;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.ConfirmacionEstadoSunat;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.MensajeSunat;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.MetadataSolicitud;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Respuesta;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.RespuestaEstadoSunat;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.RespuestaEstadoTci;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Solicitud;

@Component
public class RequestQueryRepository {

    @Autowired
    private DSLContext dslContext;

    /**
     * Supplies getRuc(), the leading segment joined with "-" into the file identifiers matched
     * against VC_ARCHIVO_IDENTIFICADOR.
     */
    @Autowired
    private EposProperties properties;

//Region Private methods

    private Condition generateConditionByQueryRequestDto(QueryRequestDto dto) {
        // The condition refers to columns of the alias "rq", so every query that uses it must
        // select from SOLICITUD.as("rq") too, or the qualified columns will not resolve.
        Solicitud rq = SOLICITUD.as("rq") ;

        // Starting from a true condition lets each optional filter be and-ed on; the base filter
        // keeps only requests whose reversal state is null or WITHOUT_STATE.
        Condition conditions =
                DSL.trueCondition()
                        .and(rq.IN_ESTADO_ANULACION.isNull().or(rq.IN_ESTADO_ANULACION.eq(ReversalState.WITHOUT_STATE.value())));

        // A date type of 0 turns the date filter off; any other value requires non-null start and
        // end dates, and between includes both ends.
        if(dto.getDateType() != 0) {
            Timestamp sd = new Timestamp(dto.getStartDate().getTime());
            Timestamp ed = new Timestamp(dto.getEndDate().getTime());
            conditions = conditions.and(rq.DT_FECHA_CREACION.between(sd,ed));
        }

        // "disabled" is the sentinel for no voucher filter, so the voucher type must be non-null.
        // Example: type "01", series "f001", number 12 gives "<ruc>-01-F001%-12%". A missing
        // series gives "____", exactly four characters. A null number gives "%", matching any
        // number.
        if(false == dto.getVoucherType().equals("disabled")) {
            // Patrón LIKE sobre ruc-tipo-serie-número
            String identifier = Joiner.on("-").join(Arrays.asList(properties.getRuc(),
                    dto.getVoucherType(),
                    Strings.isNullOrEmpty(dto.getSeries()) ? "____" : dto.getSeries().toUpperCase() + "%",
                    dto.getNumber() == null ? "%" : dto.getNumber() + "%"));
            // Because of the trailing "%" on each part, number 12 also matches 120 or 1234, and
            // series "F0" also matches any longer series that starts with F0.
            conditions = conditions.and(rq.VC_ARCHIVO_IDENTIFICADOR.like(identifier));
        }

        // Exact match on the state code, with the same "disabled" sentinel, so the state must be
        // non-null.
        if(false == dto.getState().equals("disabled")) {
            conditions = conditions.and(rq.VC_ESTADO.eq(dto.getState()));
        }


        return conditions;
    }


//Region Public Methods


    public int countByRequestDto(QueryRequestDto dto) {
        // Uses the same builder as listByQueryRequestDto, so the total reflects the same request
        // filters that the paged list applies.
        Condition conditions = generateConditionByQueryRequestDto(dto);

        // Must be the "rq" alias to match the columns the condition was built on.
        Solicitud rq = SOLICITUD.as("rq");

        // The count comes back as the single column of the single row, converted to Integer.
        return dslContext.selectCount()
                .from(rq)
                .where(conditions)
                .fetchOne(0, Integer.class);
    }

    /**
     * Returns one map per joined row, with the selected fields as keys; pages are taken with
     * limit/offset when hasPagination is true.
     */
    public List<Map<String, Object>>  listByQueryRequestDto(QueryRequestDto dto, boolean hasPagination) {

        Condition conditions = generateConditionByQueryRequestDto(dto);

        Solicitud rq = SOLICITUD.as("rq");
        // Both response tables are left-joined, so a request without a SUNAT or TCI row still
        // appears, with nulls in those columns. Each extra response row for a request yields an
        // extra result row.
        RespuestaEstadoSunat rs_ressu = RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.as("rs_ressu");
        RespuestaEstadoTci rs_estco = RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.as("rs_estco");

        // Ordering by id ascending gives a stable order, so consecutive pages do not overlap or
        // skip rows.
        SelectSeekStep1 statement = dslContext.select(rq.IN_ID, rq.VC_NOMBRE_SOLICITUD,
                rq.VC_TIPO_COMPROBANTE,
                rq.VC_IDENTIFICADOR,
                rq.VC_ESTADO,
                rq.DT_FECHA_CREACION,
                rs_ressu.VC_MENSAJE_SUNAT,
                rs_estco.IN_OTORGADO,
                rs_estco.IN_LEIDO,
                rs_estco.IN_RECHAZADO
                )
                .from(rq)
                .leftOuterJoin(rs_ressu).on(rq.IN_ID.eq(rs_ressu.IN_ID_SOLICITUD))
                .leftOuterJoin(rs_estco).on(rq.IN_ID.eq(rs_estco.IN_ID_SOLICITUD))
                .where(conditions)
                .orderBy(rq.IN_ID.asc());

        if(hasPagination) {
            // currentPage is 1-based. Example: page 3 with size 20 gives offset 40, returning rows
            // 41 to 60.
            return statement.limit(
                    dto.getPageSize())
                    .offset((dto.getCurrentPage() - 1) * dto.getPageSize())
                    .fetchMaps();
        } else {
            // Without pagination, every matching row is fetched.
            return statement.fetchMaps();
        }
    }

    /**
     * Permite obtener información de solicitud con estado entregado y/o transferido,
     * mediante el identificador de archivo formado a partir de la variable identifier
     * @param identifier Correlativo para la solicitud (compuesto por serie y numeración) definido por el cliente
     * @param voucherType Tipo correspondiente al tipo de comprobante
     * @return Objeto de solicitud a partir de los criterios
     */
    public Map<String, Object> getValidWithoutSunatExceptionState(String identifier, String voucherType) {
        Solicitud rq = SOLICITUD.as("rq");
        RespuestaEstadoSunat rs_ressu = RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.as("rs_ressu");

        // Exact match with no wildcards. Example: voucher type "01" and identifier "F001-123" give
        // "<ruc>-01-F001-123".
        String fileIdentifier = Joiner.on("-").join(Arrays.asList(properties.getRuc(), voucherType, identifier));

        // Only delivered or transferred requests count. A SUNAT state of "2" excludes a request,
        // but having no SUNAT row at all keeps it. limit(1) keeps fetchOneMap from failing when
        // several requests share the identifier, so the newest one wins. The result is null when
        // none match.
        return dslContext.select(rq.IN_ID,
                rq.VC_NOMBRE_SOLICITUD,
                rq.VC_IDENTIFICADOR,
                rq.VC_TIPO_COMPROBANTE,
                rq.VC_ARCHIVO_IDENTIFICADOR,
                rq.VC_CODIGO_HASH,
                rq.VC_CODIGO_BARRAS)
                .from(rq)
                .leftOuterJoin(rs_ressu).on(rq.IN_ID.eq(rs_ressu.IN_ID_SOLICITUD))
                .where(rq.VC_ARCHIVO_IDENTIFICADOR.eq(fileIdentifier))
                .and(rq.VC_ESTADO.in(RequestState.DELIVERED_REQUEST.value(), RequestState.TRANSFER_REQUEST.value()))
                .and(rs_ressu.IN_ID.isNull().or(rs_ressu.VC_ESTADO_SUNAT.ne("2")))
                .orderBy(rq.IN_ID.desc())
                .limit(1)
                .fetchOneMap();
    }

/**
     * Permite obtener información de solicitud de tipo de comprobante 20 o 40 con estado entregado y/o transferido,
     * mediante el identificador de archivo formado a partir de la variable identifier
     * @param identifier Correlativo para la solicitud (compuesto por serie y numeración) definido por el cliente
     * @param voucherType Tipo correspondiente al tipo de comprobante
     * @return Objeto de solicitud a partir de los criterios
     */
    public Map<String, Object> getValidWithoutSunatExceptionStateRP(String identifier, String voucherType) {
        Solicitud rq = SOLICITUD.as("rq");
        RespuestaEstadoSunat rs_ressu = RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.as("rs_ressu");

        String fileIdentifier = Joiner.on("-").join(Arrays.asList(properties.getRuc(), voucherType, identifier));

        // Same lookup as getValidWithoutSunatExceptionState, but it excludes SUNAT state "4"
        // instead of "2" and accepts only voucher types "20" or "40".
        return dslContext.select(rq.IN_ID,
                rq.VC_NOMBRE_SOLICITUD,
                rq.VC_IDENTIFICADOR,
                rq.VC_TIPO_COMPROBANTE,
                rq.VC_ARCHIVO_IDENTIFICADOR,
                rq.VC_CODIGO_HASH,
                rq.VC_CODIGO_BARRAS)
                .from(rq)
                .leftOuterJoin(rs_ressu).on(rq.IN_ID.eq(rs_ressu.IN_ID_SOLICITUD))
                .where(rq.VC_ARCHIVO_IDENTIFICADOR.eq(fileIdentifier))
                .and(rq.VC_ESTADO.in(RequestState.DELIVERED_REQUEST.value(), RequestState.TRANSFER_REQUEST.value()))
                .and(rs_ressu.IN_ID.isNull().or(rs_ressu.VC_ESTADO_SUNAT.notEqual("4")))
                .and(rq.VC_TIPO_COMPROBANTE.eq("20").or(rq.VC_TIPO_COMPROBANTE.eq("40")))
                .orderBy(rq.IN_ID.desc())
                .limit(1)
                .fetchOneMap();
    }

    /**
     * Inner joins keep only requests that have both a SUNAT response and a message row; each
     * message yields its own row. Requests already confirmed with ESTADO_RESPUESTA 1 are skipped.
     * At most limite rows are returned, newest first.
     */
    public List<Map<String, Object>> getVoucherSunatState(String typeVoucher, Integer limite) {

        Solicitud rq = SOLICITUD.as("rq");
        RespuestaEstadoSunat rs_ressu = RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.as("rs_ressu");
        MensajeSunat msj_ressu = MensajeSunat.MENSAJE_SUNAT.as("msj_ressu");
        ConfirmacionEstadoSunat conf_sunat = ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT.as("conf_sunat");

        return dslContext
                .select(rq.VC_IDENTIFICADOR,
                        msj_ressu.VC_CODIGO,
                        msj_ressu.VC_DESCRIPCION,
                        rs_ressu.DT_FECHA_RESPUESTA_SUNAT
                        )
                .from(rq)
                .join(rs_ressu).on(rq.IN_ID.eq(rs_ressu.IN_ID_SOLICITUD))
                .join(msj_ressu).on(msj_ressu.IN_ID_RPTA_ESTADO_SUNAT.eq(rs_ressu.IN_ID))
                .leftOuterJoin(conf_sunat).on(rq.IN_ID.eq(conf_sunat.IN_ID_SOLICITUD))

                .where(rq.VC_TIPO_COMPROBANTE.eq(typeVoucher))
                .and(conf_sunat.ESTADO_RESPUESTA.isNull()
                        .or(conf_sunat.ESTADO_RESPUESTA.notEqual(1)))

                .orderBy(rq.IN_ID.desc())
                .limit(limite)
                .fetchMaps();
    }

    public List<Map<String, Object>>   getVoucherSunatStateToConfirm(String voucherIdentifier,
                                                                     String codeResponse,
                                                                     Date dateResponseSunat) {
        Solicitud rq = SOLICITUD.as("rq");
        RespuestaEstadoSunat rs_ressu = RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.as("rs_ressu");
        MensajeSunat msj_ressu = MensajeSunat.MENSAJE_SUNAT.as("msj_ressu");
        ConfirmacionEstadoSunat conf_sunat = ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT.as("conf_sunat");

        // All three arguments must match exactly. The Date becomes a Timestamp with millisecond
        // precision, so it must equal the stored response time to the millisecond, and it must be
        // non-null. Confirmation rows with ESTADO_RESPUESTA 1 drop the request, as in
        // getVoucherSunatState.
        return dslContext.select(
                rq.IN_ID,
                rq.VC_IDENTIFICADOR,
                msj_ressu.VC_CODIGO,
                msj_ressu.VC_DESCRIPCION,
                rs_ressu.DT_FECHA_RESPUESTA_SUNAT)
                .from(rq)
                .join(rs_ressu).on(rq.IN_ID.eq(rs_ressu.IN_ID_SOLICITUD))
                .join(msj_ressu).on(msj_ressu.IN_ID_RPTA_ESTADO_SUNAT.eq(rs_ressu.IN_ID))
                .leftOuterJoin(conf_sunat).on(rq.IN_ID.eq(conf_sunat.IN_ID_SOLICITUD))
                .where(rq.VC_ARCHIVO_IDENTIFICADOR.eq(voucherIdentifier).and(msj_ressu.VC_CODIGO.eq(codeResponse))

                        .and(rs_ressu.DT_FECHA_RESPUESTA_SUNAT.equal(new Timestamp(dateResponseSunat.getTime())))
                )

                .and(conf_sunat.ESTADO_RESPUESTA.isNull()
                        .or(conf_sunat.ESTADO_RESPUESTA.notEqual(1)))
                .orderBy(rq.IN_ID.desc())
                .fetchMaps();
    }


    /***Permite obtener los registros de transferencias que no tienen respuesta de sunat,
     *  a partir de sus identificadores de archivo
     * @param identifiers Cadenas de texto compuesto por las cabeceras identificadora respectivos
     * @return Mapa con llave con el nombre de identificador de archivo y de valor el identificador de la solicitud
     */
    public Map<String, Integer> getTransferWithoutSunatState(Set<String> identifiers) {
        Solicitud rq = SOLICITUD.as("rq");
        RespuestaEstadoSunat rs_ressu = RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.as("rs_ressu");

        // Keeps transferred, non-reversed requests that have no SUNAT response row and maps each
        // file identifier to its request id. jOOQ's intoMap throws InvalidResultException on a
        // repeated key, so each identifier must match at most one such request.
        return dslContext.select(rq.VC_ARCHIVO_IDENTIFICADOR, rq.IN_ID)
                .from(rq)
                .leftOuterJoin(rs_ressu).on(rq.IN_ID.eq(rs_ressu.IN_ID_SOLICITUD))
                .where(rq.VC_ARCHIVO_IDENTIFICADOR.in(identifiers))
                .and(rq.IN_ESTADO_ANULACION.isNull().or(rq.IN_ESTADO_ANULACION.eq(ReversalState.WITHOUT_STATE.value())))
                .and(rq.VC_ESTADO.eq(RequestState.TRANSFER_REQUEST.value()))
                .and(rs_ressu.IN_ID.isNull())
                .orderBy(rq.IN_ID.desc())
                .fetch()
                .intoMap(rq.VC_ARCHIVO_IDENTIFICADOR, rq.IN_ID);
    }


    /***Permite obtener los registros de transferencias que ya tienen respuesta de sunat,
     *  a partir de sus identificadores de archivo
     * @param identifiers Cadenas de texto compuesto por las cabeceras identificadora respectivos
     * @return Mapa con llave con el nombre de identificador de archivo y de valor el identificador asociado
     */
    public Map<String, Integer> getTransferWithoutSunatStateUpdate(Set<String> identifiers) {
        Solicitud rq = SOLICITUD.as("rq");
        RespuestaEstadoSunat rs_ressu = RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.as("rs_ressu");

        // Mirror of getTransferWithoutSunatState: it requires an existing SUNAT response and maps
        // each file identifier to the response row id, not the request id. The same duplicate-key
        // rule of intoMap applies.
        return dslContext
                .select(rq.VC_ARCHIVO_IDENTIFICADOR, rs_ressu.IN_ID)
                .from(rq)
                .leftOuterJoin(rs_ressu)
                .on(rq.IN_ID.eq(rs_ressu.IN_ID_SOLICITUD))

                .where(rq.VC_ARCHIVO_IDENTIFICADOR.in(identifiers))
                .and(rq.IN_ESTADO_ANULACION
                        .isNull()
                        .or(rq.IN_ESTADO_ANULACION.eq(ReversalState.WITHOUT_STATE.value()))
                )

                .and(rq.VC_ESTADO.eq(RequestState.TRANSFER_REQUEST.value()))
                .and(rs_ressu.IN_ID.isNotNull())
                .orderBy(rq.IN_ID.desc())
                .fetch()
                .intoMap(rq.VC_ARCHIVO_IDENTIFICADOR, rs_ressu.IN_ID);


    }


    /**
     * Permite obtener los comprobantes cuyo estado sunat no existe o es distinto de 2 y 4
     * @param identifiers Cadenas de texto compuesto por las cabeceras identificadora respectivos
     * @return Lista de mapas con identificador de archivo, id de solicitud, id de estado tci, estado de anulación
     * e id de respuesta sunat
     */
    public List<Map<String, Object>> getTransferWithoutSunatExceptionState(Set<String> identifiers) {

        Solicitud rq = SOLICITUD.as("rq");
        RespuestaEstadoSunat rs_ressu = RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.as("rs_ressu");
        RespuestaEstadoTci rs_estco = RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.as("rs_estco");

        // The aliases become the map keys callers read. The last one is literally
        // "rs_ressu.IN_ID", with a dot, unlike the underscore-prefixed others.
        return dslContext.select(rq.VC_ARCHIVO_IDENTIFICADOR.as("rq_VC_ARCHIVO_IDENTIFICADOR"),
                rq.IN_ID.as("rq_IN_ID"),
                rs_estco.IN_ID.as("rs_estco_IN_ID"),
                rq.IN_ESTADO_ANULACION.as("rq_IN_ESTADO_ANULACION")
                ,rs_ressu.IN_ID.as("rs_ressu.IN_ID")
                )
                .from(rq)
                .leftOuterJoin(rs_ressu).on(rq.IN_ID.eq(rs_ressu.IN_ID_SOLICITUD))
                .leftOuterJoin(rs_estco).on(rq.IN_ID.eq(rs_estco.IN_ID_SOLICITUD))
                .where(rq.VC_ARCHIVO_IDENTIFICADOR.in(identifiers))
                .and(rq.IN_ESTADO_ANULACION.isNull()
                        .or(rq.IN_ESTADO_ANULACION.eq(ReversalState.WITHOUT_STATE.value()))
                        .or(rq.IN_ESTADO_ANULACION.eq(ReversalState.REVERSED.value())))
                .and(rs_ressu.IN_ID.isNull()
                        .or(rs_ressu.VC_ESTADO_SUNAT.ne("2").and(rs_ressu.VC_ESTADO_SUNAT.ne("4")))
                )
                .orderBy(rq.IN_ID.desc())
                .fetchMaps();
    }

    /***
     * Permite obtener pares de nombre de campo y valor de información contenida respectiva a cada identificador de solicitud
     * @param id Número identificador de la solicitud
     * @return Mapa compuesto por el contenido de respuesta, el contenido de solicitud y el XML
     */
    public Map<String, Object> getMetadata(Integer id) {
        Solicitud rq = SOLICITUD.as("rq");
        MetadataSolicitud rqmd = MetadataSolicitud.METADATA_SOLICITUD.as("rqmd");
        Respuesta rs = Respuesta.RESPUESTA.as("rs");

        // The inner join on the response table yields null when the request has no response row.
        // The metadata columns are null when no metadata row exists. Without a limit, more than
        // one response row for the id makes fetchOneMap throw.
        return dslContext.select(
                rs.CLOB_RS_TEXT.as("rsContent"),
                rqmd.CLOB_RQ_TEXT.as("rqContent"),
                rqmd.BLOB_XML_BYTES.as("xml")
        )
                .from(rq)
                .join(rs).on(rq.IN_ID.eq(rs.IN_ID_SOLICITUD))
                .leftOuterJoin(rqmd).on(rq.IN_ID.eq(rqmd.IN_ID_SOLICITUD))
                .where(rq.IN_ID.eq(id))
                .fetchOneMap();
    }

    public Map<String, Object> getMetadataForIdentificator(String id, String tipoComprobante) {
        Solicitud rq = SOLICITUD.as("rq");
        MetadataSolicitud rqmd = MetadataSolicitud.METADATA_SOLICITUD.as("rqmd");
        Respuesta rs = Respuesta.RESPUESTA.as("rs");

        // Looks the request up by its client identifier plus voucher type rather than by file
        // identifier, and also returns the QR code bytes. The same single-row rule as getMetadata
        // applies.
        return dslContext.select(
                rs.CLOB_RS_TEXT.as("rsContent"),
                rqmd.CLOB_RQ_TEXT.as("rqContent"),
                rqmd.BLOB_XML_BYTES.as("xml"),
                rqmd.BLOB_QRCODE_BYTE.as("rsCodeQR")
        )
                .from(rq)
                .join(rs).on(rq.IN_ID.eq(rs.IN_ID_SOLICITUD))
                .leftOuterJoin(rqmd).on(rq.IN_ID.eq(rqmd.IN_ID_SOLICITUD))
                .where(rq.VC_IDENTIFICADOR.eq(id)
                        .and(rq.VC_TIPO_COMPROBANTE.eq(tipoComprobante)))
                .fetchOneMap();
    }

    public List<Map<String, Object>> getMetadataForVoucherIdentificator(String id) {
        Solicitud rq = SOLICITUD.as("rq");
        MetadataSolicitud rqmd = MetadataSolicitud.METADATA_SOLICITUD.as("rqmd");
        RespuestaEstadoSunat rs_ressu = RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.as("rs_ressu");
        Respuesta rs = Respuesta.RESPUESTA.as("rs");

        // Keyed on the full file identifier and returns every matching row. idMetadata is the
        // metadata row's request id, so it is null when no metadata exists. estadoSunat is null
        // when there is no SUNAT response.
        return dslContext.select(
                rqmd.IN_ID_SOLICITUD.as("idMetadata"),
                rs_ressu.VC_ESTADO_SUNAT.as("estadoSunat"),
                rs.CLOB_RS_TEXT.as("rsContent"),
                rqmd.CLOB_RQ_TEXT.as("rqContent"),
                rqmd.BLOB_XML_BYTES.as("xml"),
                rqmd.BLOB_QRCODE_BYTE.as("rsCodeQR")
        )
                .from(rq)
                .join(rs).on(rq.IN_ID.eq(rs.IN_ID_SOLICITUD))
                .leftOuterJoin(rs_ressu).on(rq.IN_ID.eq(rs_ressu.IN_ID_SOLICITUD))
                .leftOuterJoin(rqmd).on(rq.IN_ID.eq(rqmd.IN_ID_SOLICITUD))

                .where(rq.VC_ARCHIVO_IDENTIFICADOR.eq(id)
                )
                .fetchMaps();
    }

    public Boolean existsByName(String name) {
        // Uses the unaliased table; fetchExists wraps the select in an EXISTS query and returns
        // whether any request has this exact name.
        return dslContext.fetchExists(dslContext.selectOne().from(SOLICITUD).where(SOLICITUD.VC_NOMBRE_SOLICITUD.eq(name)));
    }

    public Map<String, Object> getByReversalConditions(String identifier, String voucherType, String refVoucherType) {

        Solicitud rq = SOLICITUD.as("rq") ;
        RespuestaEstadoSunat rs_ressu = RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.as("rs_ressu");
        RespuestaEstadoTci rs_estco = RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.as("rs_estco");

        SelectField[] fields = new SelectField[]{rq.IN_ID,
                rq.VC_TIPO_COMPROBANTE,
                rq.VC_IDENTIFICADOR,
                rq.IN_ESTADO_ANULACION,
                rq.VC_ESTADO};

        final SelectField[] invoiceFields = new SelectField[]{
                rs_ressu.IN_ID.as("rs_ressu.IN_ID"),
                rs_ressu.VC_ESTADO_SUNAT.as("rs_ressu.VC_ESTADO_SUNAT"),
                rs_ressu.VC_MENSAJE_SUNAT.as("rs_ressu.VC_MENSAJE_SUNAT"),
                rs_estco.IN_ID.as("rs_estco.IN_ID"),
                rs_estco.IN_OTORGADO.as("rs_estco.IN_OTORGADO")
        };

        final SelectField[] ticketFields = new SelectField[]{
                rs_estco.IN_ID.as("rs_estco.IN_ID"),
                rs_estco.IN_OTORGADO.as("rs_estco.IN_OTORGADO")
        };

        // Los campos y el join de respuesta sunat solo aplican a tipos 01|03 o a 07|08 que referencian 01|03
        if(voucherType.matches("01|03") || (voucherType.matches("07|08") && refVoucherType.matches("01|03")) ) {
            fields = ObjectArrays.concat(fields, invoiceFields, SelectField.class);
        } else {
            fields = ObjectArrays.concat(fields, ticketFields, SelectField.class);
        }

        // Both branches left-join the TCI state, and the selected fields decide which aliases must
        // be joined.
        SelectOnConditionStep statement = dslContext.select(fields)
                .from(rq)
                .leftOuterJoin(rs_estco).on(rq.IN_ID.eq(rs_estco.IN_ID_SOLICITUD));
        Condition condition = rq.VC_ARCHIVO_IDENTIFICADOR.eq(identifier);
        if(voucherType.matches("01|03") || (voucherType.matches("07|08") && refVoucherType.matches("01|03")) ) {
            // jOOQ's select builder is mutable, so this call adds the SUNAT join to statement even
            // though its return value is dropped. Without the join, the invoice fields chosen
            // above would reference an unjoined alias.
            statement.leftOuterJoin(rs_ressu).on(rq.IN_ID.eq(rs_ressu.IN_ID_SOLICITUD));
            // Requests with SUNAT state "2" are excluded, and the isNull branch keeps requests
            // that have no SUNAT row. The ticket branch applies no SUNAT filter.
            condition = condition.and(rs_ressu.VC_ESTADO_SUNAT.notEqual("2").or(rs_ressu.VC_ESTADO_SUNAT.isNull()));
        }

        // The newest matching request wins; the result is null when none match.
        return statement.where(condition)
                .orderBy(rq.IN_ID.desc())
                .limit(1)
                .fetchOneMap();
    }

    public Map<String, Object> getByReversalConditionsRP(String identifier, String voucherType, String refVoucherType) {

        Solicitud rq = SOLICITUD.as("rq") ;
        RespuestaEstadoSunat rs_ressu = RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.as("rs_ressu");
        RespuestaEstadoTci rs_estco = RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.as("rs_estco");

        SelectField[] fields = new SelectField[]{rq.IN_ID,
                rq.VC_TIPO_COMPROBANTE,
                rq.VC_IDENTIFICADOR,
                rq.IN_ESTADO_ANULACION,
                rq.VC_ESTADO};

        final SelectField[] invoiceFields = new SelectField[]{
                rs_ressu.IN_ID.as("rs_ressu.IN_ID"),
                rs_ressu.VC_ESTADO_SUNAT.as("rs_ressu.VC_ESTADO_SUNAT"),
                rs_ressu.VC_MENSAJE_SUNAT.as("rs_ressu.VC_MENSAJE_SUNAT"),
                rs_estco.IN_ID.as("rs_estco.IN_ID"),
                rs_estco.IN_OTORGADO.as("rs_estco.IN_OTORGADO")
        };

        // Always takes the invoice field set and the SUNAT join, whatever voucherType and
        // refVoucherType hold.
        fields = ObjectArrays.concat(fields, invoiceFields, SelectField.class);
        SelectOnConditionStep statement = dslContext.select(fields)
                .from(rq)
                .leftOuterJoin(rs_estco).on(rq.IN_ID.eq(rs_estco.IN_ID_SOLICITUD));

        statement.leftOuterJoin(rs_ressu).on(rq.IN_ID.eq(rs_ressu.IN_ID_SOLICITUD)) ;


        // Excludes SUNAT state "4" rather than "2"; a request with no SUNAT row is still kept.
        return statement.where(rq.VC_ARCHIVO_IDENTIFICADOR.eq(identifier)
                .and(rs_ressu.VC_ESTADO_SUNAT.notEqual("4").or(rs_ressu.VC_ESTADO_SUNAT.isNull())))
                .orderBy(rq.IN_ID.desc())
                .limit(1)
                .fetchOneMap();
    }

    public List<Map<String, Object>> getDataForSummarySubmission() {


        Solicitud rq = SOLICITUD.as("rq") ;
        MetadataSolicitud rqmd = MetadataSolicitud.METADATA_SOLICITUD.as("rqmd");

        Respuesta rs = Respuesta.RESPUESTA.as("rs");


        // Upper-case aliases become the map keys. The inner join on the response table drops
        // delivered requests that have no response row. Rows are oldest first, in batches of at
        // most 100, so repeated calls see the same head of the queue until those requests leave
        // the delivered state.
        return dslContext.select(rq.IN_ID.as("RQ_IN_ID"),
                rq.VC_NOMBRE_SOLICITUD.as("RQ_VC_NOMBRE_SOLICITUD"),
                rq.VC_ARCHIVO_IDENTIFICADOR.as("RQ_VC_ARCHIVO_IDENTIFICADOR"),
                rqmd.BLOB_XML_BYTES.as("RQMD_BLOB_XML_BYTES"),
                rs.CLOB_RS_TEXT.as("RS_CLOB_RS_TEXT")
               )
                .from(rq)
                .join(rs).on(rq.IN_ID.eq(rs.IN_ID_SOLICITUD))
                .leftOuterJoin(rqmd).on(rq.IN_ID.eq(rqmd.IN_ID_SOLICITUD))
                .where(
                        rq.VC_ESTADO.eq(RequestState.DELIVERED_REQUEST.value())
                )
                .orderBy(rq.IN_ID.asc())
                .limit(100)
                .fetchMaps();

    }


}
